/*
 * Base dialog that sets up its window on create: the window height becomes 70% of the screen and
 * an outside touch cancels the dialog. The back key is ignored, and all view inflation goes
 * through InflaterUtils.wrapInflater.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

public abstract class BaseBottomSheetDialog extends BaseBottomDialog {
    public BaseBottomSheetDialog(Context context) {
        super(context);
    }

    /**
     * Final, so subclasses cannot bypass the wrapped inflater.
     */
    @Override
    public final LayoutInflater createLayoutInflater() {
        LayoutInflater layoutInflater = super.createLayoutInflater();
        return InflaterUtils.wrapInflater(layoutInflater);
    }

    /**
     * The body is empty and does not call super, so the back key never dismisses the dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(48);
        }
        Window layout = getWindow();
        if (layout != null) {
            // The height is 0.7 times DisplayUtils.getScreenHeight, truncated to int; a 2000px
            // screen gives 1400px.
            layout.setLayout(-1, (int) (0.7f * (float) DisplayUtils.getScreenHeight()));
        }
        setCanceledOnTouchOutside(true);
    }
}
