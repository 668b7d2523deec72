/*
 * Base for sheet listeners that receives slide offsets and state changes; the state comes before
 * the view.
 */
package app.ui;

import android.view.View;

public  abstract class SheetCallback {

    public abstract  void onSlide(View view, float f);

    public abstract  void onStateChanged(int i, View view);

    public SheetCallback() {
    }
}
