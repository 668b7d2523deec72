/*
 * Handles a click on the avatar in two steps. First it reports an AVATAR node click, carrying the
 * story data, to the view's node-click callback. Then it forwards the click to the holder, but
 * only when the holder is also a View.OnClickListener.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarClickAction2 extends BaseClickListener {
    public final AvatarViewBundle avatarBundle;
    public final StoryPreviewData storyData;
    public final LiveEventHolder holder;

    @Override // app.ui.BaseClickListener
    public final void doClick(View view) {
        // The callback is read from the controller on each click, not captured at construction, so
        // a callback set later is still invoked.
        Function2<AvatarNodeType, BusinessState, Unit> onNodeClickListener = this.avatarBundle.avatarView.getClickListener().getOnNodeClickListener();
        if (onNodeClickListener != null) {
            onNodeClickListener.invoke(AvatarNodeType.AVATAR, this.storyData);
        }
        LiveEventHolder liveEventHolder = this.holder;
        // A holder that is not a click listener gets nothing. The forwarded click names clickView
        // as its source, not the view that was tapped.
        if (liveEventHolder instanceof View.OnClickListener) {
            View.OnClickListener onClickListener = (View.OnClickListener) liveEventHolder;
            if (onClickListener != null) {
                onClickListener.onClick(this.avatarBundle.clickView);
            }
        }
    }

    public AvatarClickAction2(LiveEventHolder liveEventHolder, AvatarViewBundle avatarViewBundle, StoryPreviewData storyPreviewData) {
        super();
        this.avatarBundle = avatarViewBundle;
        this.storyData = storyPreviewData;
        this.holder = liveEventHolder;
    }
}
