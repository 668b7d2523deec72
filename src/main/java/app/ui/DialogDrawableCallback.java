/*
 * Drawable callback that sets each loaded drawable as the icon of the LiveDialog given at
 * construction.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDrawableCallback implements DrawableCallback {
    public final LiveDialog dialog;

    public DialogDrawableCallback(LiveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoaded(Drawable drawable) {
        dialog.setIconDrawable(drawable);
    }
}
