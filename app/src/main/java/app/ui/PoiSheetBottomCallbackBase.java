package app.ui;

import android.view.View;

/**
 * Follows a bottom sheet: how far it is slid open (0 to 1), and its state when it settles
 * (3 expanded, 4 collapsed, as the sheet behaviour numbers them).
 */
public abstract class PoiSheetBottomCallbackBase {
    public abstract void onSlide(View sheet, float offset);

    public abstract void onStateChanged(int state, View sheet);
}
