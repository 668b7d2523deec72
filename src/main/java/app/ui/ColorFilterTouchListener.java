/*
 * Tints two avatar images with a colour from the current theme while a press is held, and clears
 * the tint when the press is released or cancelled. The root layout supplies only the context used
 * to resolve the theme attribute.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Tints both avatar images while a touch is held down.
 */
public final class ColorFilterTouchListener implements View.OnTouchListener {
    public final View rootLayout;
    public final ImageView firstAvatar;
    public final ImageView secondAvatar;

    public ColorFilterTouchListener(ConstraintLayout layout, SmartAvatarImageView firstAvatarView, SmartAvatarImageView secondAvatarView) {
        rootLayout = layout;
        firstAvatar = firstAvatarView;
        secondAvatar = secondAvatarView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is the MotionEvent press; 1 is release and 3 is cancel, and both clear the
        // tint. Moves and other actions leave the tint unchanged.
        if (action != 0) {
            if (action == 1 || action == 3) {
                firstAvatar.clearColorFilter();
                secondAvatar.clearColorFilter();
            }
        } else {
            Integer color = ThemeAttrResolver2.resolveAttr(R.attr.yl, rootLayout.getContext());
            // If the theme does not define the attribute, neither avatar is tinted.
            if (color != null) {
                firstAvatar.setColorFilter(color);
                secondAvatar.setColorFilter(color);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}
