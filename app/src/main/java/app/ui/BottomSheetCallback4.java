package app.ui;

import android.view.View;

/**
 * Receives slide offsets and state changes of a sheet.
 */
public abstract class BottomSheetCallback4 {
    public BottomSheetCallback4() {
    }

    public abstract void onSlide(View view, float slideOffset);

    /**
     * Note that the state comes before the view here.
     */
    public abstract void onStateChanged(int newState, View view);
}
