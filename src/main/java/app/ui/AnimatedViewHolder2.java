/*
 * View holder for a list row. It looks up its title, avatar, badge, mark and switch views once, at
 * construction. It also keeps a main-looper handler and an optional value animator for row
 * effects. When the row is recycled after an animator was set, the holder strips that animator of
 * its listeners, cancels it, clears the row background and drops the handler's pending work, so
 * effects started for the old item stop before the row shows another item. The selected flag and
 * the lifecycle owner are stored exactly as passed in.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnimatedViewHolder2 extends BaseRecyclerViewHolder {
    public final TextView titleView;
    public final LiveBadgeView badgeView;
    public final BackgroundColorProperty2 counter;
    public final LiveBadgeView secondaryBadgeView;
    public final VerifiedBadgeView avatarView;
    public final CheckSwitchView checkSwitch;
    public final AnchorMarkView markView;
    public final BPEAHandler handler;
    public final LifecycleOwner lifecycleOwner;
    public final boolean selected;
    /**
     * Stays null until some caller assigns it, and onRecycle does its cleanup only when it is set.
     */
    public ValueAnimator valueAnimator;

    @Override // X.BaseRecyclerViewHolder
    public final void onRecycle() {
        // When no animator was ever set, the whole cleanup is skipped, including the handler
        // clearing.
        if (this.valueAnimator != null) {
            // Color 0 is fully transparent, which returns the row to having no background color.
            this.itemView.setBackgroundColor(0);
            Animator animator = this.valueAnimator;
            if (animator != null) {
                // Listeners are removed before the cancel call below so that cancel cannot fire
                // their cancel or end callbacks.
                animator.removeAllListeners();
            }
            ValueAnimator valueAnimator = this.valueAnimator;
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
            }
            ValueAnimator valueAnimator2 = this.valueAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            // Passing a null token clears every pending callback and message queued on this
            // handler.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public AnimatedViewHolder2(View view, boolean z, LifecycleOwner lifecycleOwner) {
        super(view);
        this.selected = z;
        this.lifecycleOwner = lifecycleOwner;
        view.findViewById(R.id.oey);
        this.titleView = (TextView) view.findViewById(R.id.oes);
        this.avatarView = (VerifiedBadgeView) view.findViewById(R.id.eir);
        this.badgeView = (LiveBadgeView) view.findViewById(R.id.bgu);
        this.secondaryBadgeView = (LiveBadgeView) view.findViewById(R.id.bgw);
        this.markView = (AnchorMarkView) view.findViewById(R.id.no3);
        this.checkSwitch = (CheckSwitchView) view.findViewById(R.id.ccu);
        // The handler is bound to the main looper, so any work posted through it runs on the UI
        // thread.
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.counter = new BackgroundColorProperty2(Integer.TYPE, 1);
    }
}
