/*
 * Turns gestures on the avatar into click callbacks. A confirmed single tap reports an AVATAR node
 * click with the story state and then forwards to the target when the target is a
 * View.OnClickListener. A double tap fires the controller's listener in slot 2, and a long press
 * fires the one in slot 3. AvatarTouchListener creates the listener and feeds it touch events
 * through a GestureDetector, which calls these methods.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarGestureListener extends GestureListenerBase {
    public final AvatarComponentView avatarView;
    public final AvatarViewBundle avatarBundle;
    public final StoryPreviewData state;
    public final LiveEventHolder target;

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Slot 2 is looked up on each double tap. When it is empty the tap is still consumed by
        // returning true.
        View.OnClickListener listener = this.avatarView.getClickListener().getListener(2);
        if (listener == null) {
            return true;
        }
        listener.onClick(this.avatarView);
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        // GestureDetector only calls this when long press is enabled, which AvatarTouchListener
        // does. The listener receives avatarView as its source.
        View.OnClickListener listener = this.avatarView.getClickListener().getListener(3);
        if (listener == null) {
            return;
        }
        listener.onClick(this.avatarView);
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // GestureDetector calls onSingleTapConfirmed only once a second tap has been ruled out, so
        // a double tap never also fires this path. The steps match AvatarClickAction2.
        Function2<AvatarNodeType, BusinessState, Unit> onNodeClickListener = this.avatarBundle.avatarView.getClickListener().getOnNodeClickListener();
        if (onNodeClickListener != null) {
            onNodeClickListener.invoke(AvatarNodeType.AVATAR, this.state);
        }
        // True comes back on every branch, so the detector treats the tap as handled whether or
        // not a target exists.
        LiveEventHolder liveEventHolder = this.target;
        if (liveEventHolder instanceof View.OnClickListener) {
            View.OnClickListener onClickListener = (View.OnClickListener) liveEventHolder;
            if (onClickListener == null) {
                return true;
            }
            // The forwarded click names the bundle's clickView as its source, not avatarView.
            onClickListener.onClick(this.avatarBundle.clickView);
            return true;
        }
        return true;
    }

    public AvatarGestureListener(AvatarComponentView avatarComponentView, AvatarViewBundle avatarViewBundle, StoryPreviewData storyPreviewData, LiveEventHolder liveEventHolder) {
        super();
        this.avatarView = avatarComponentView;
        this.avatarBundle = avatarViewBundle;
        this.state = storyPreviewData;
        this.target = liveEventHolder;
    }
}
