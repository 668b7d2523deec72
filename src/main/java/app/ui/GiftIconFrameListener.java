/*
 * Frame listener for a GiftPanelViewHolder. It hides the holder's icon view by setting visibility
 * 8, the value of View.GONE, when the two int arguments of a frame change are equal. Reset does
 * nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class GiftIconFrameListener extends AnimationListenerBase2 {
    public final GiftPanelViewHolder holder;

    public GiftIconFrameListener(GiftPanelViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onFrameChanged(Animatable animatable, int i, int j) {
        if (i == j) {
            AvatarView6 image = this.holder.iconView;
            // The icon view may be absent, and then the call is skipped.
            if (image != null) {
                ViewUtils5.setVisibility(image, 8);
            }
        }
    }

    @Override
    public final void onReset() {
    }
}
