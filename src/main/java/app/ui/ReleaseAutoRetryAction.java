/*
 * Function reference bound to a MentionFavoriteComposeFragment. It cancels any pending auto-retry
 * timer and clears the fragment's reference to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.compose.MentionFavoriteComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAutoRetryAction extends FunctionReferenceBase implements Function0 {
    public ReleaseAutoRetryAction(MentionFavoriteComposeFragment fragment) {
        super(0, fragment, MentionFavoriteComposeFragment.class,
                "releaseAutoRetry", "releaseAutoRetry()V", 0);
    }

    @Override
    public Object invoke() {
        MentionFavoriteComposeFragment receiver = (MentionFavoriteComposeFragment) this.receiver;
        DelayedAction3 timer = receiver.autoRetryTimer;
        // After the first call the field is null, so repeated calls skip the cancel.
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the field drops the fragment's reference to the canceled timer.
        receiver.autoRetryTimer = null;
        return Unit.INSTANCE;
    }
}
