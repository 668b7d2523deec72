/*
 * When an asynchronous action succeeds and the channel's repostEnabled value is true, sets the
 * live repost channel to unchecked and raises its unchecked flag. It then rebinds the animation
 * view and refreshes the label text if those views exist; onFailure does nothing.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.share.improve.channel.LiveRepostChannel;

public final class LiveRepostUncheckedCallback implements ResultCallback13 {
    public final LiveRepostChannel channel;

    public LiveRepostUncheckedCallback(LiveRepostChannel liveRepostChannel) {
        this.channel = liveRepostChannel;
    }

    @Override
    public final void onSuccess() {
        // The value is cast and unboxed directly, so repostEnabled must hold a non-null Boolean or
        // this throws.
        if ((Boolean) this.channel.repostEnabled.getValue()) {
            this.channel.setChecked(false);
            LiveRepostChannel liveRepostChannel = this.channel;
            liveRepostChannel.unchecked = true;
            MatchAnimationView matchAnimationView = liveRepostChannel.animationView;
            // The animation and label views may not be bound yet; each one is skipped when it is
            // null.
            if (matchAnimationView != null) {
                liveRepostChannel.bindAnimation(matchAnimationView);
            }
            LiveRepostChannel liveRepostChannel2 = this.channel;
            TextView textView = liveRepostChannel2.labelView;
            if (textView != null) {
                textView.setText(liveRepostChannel2.label());
            }
        }
    }

    @Override
    public final void onFailure() {
    }
}
