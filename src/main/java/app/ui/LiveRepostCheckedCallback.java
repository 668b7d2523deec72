/*
 * Once an asynchronous check succeeds, marks a live repost channel as checked, but only when the
 * channel's repostEnabled value is true. It sets the checked state, clears the unchecked flag,
 * rebinds the animation view and refreshes the label text; failure changes nothing.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.share.improve.channel.LiveRepostChannel;

public final class LiveRepostCheckedCallback implements ResultCallback13 {
    public final LiveRepostChannel channel;

    public LiveRepostCheckedCallback(LiveRepostChannel liveRepostChannel) {
        this.channel = liveRepostChannel;
    }

    @Override
    public final void onSuccess() {
        // The value is cast and unboxed directly, so repostEnabled must hold a non-null Boolean or
        // this throws.
        if ((Boolean) this.channel.repostEnabled.getValue()) {
            this.channel.setChecked(true);
            LiveRepostChannel liveRepostChannel = this.channel;
            liveRepostChannel.unchecked = false;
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
