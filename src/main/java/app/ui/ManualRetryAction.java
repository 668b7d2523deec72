/*
 * Function reference bound to a MentionFavoriteComposeFragment. Invoking it sets the view model's
 * retry state to false, then starts a manual list refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.compose.MentionFavoriteComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManualRetryAction extends FunctionReferenceBase implements Function0 {
    public ManualRetryAction(MentionFavoriteComposeFragment fragment) {
        super(0, fragment, MentionFavoriteComposeFragment.class,
                "manualRetry", "manualRetry()V", 0);
    }

    @Override
    public Object invoke() {
        // The receiver is the fragment passed to the constructor.
        MentionFavoriteComposeFragment receiver = (MentionFavoriteComposeFragment) this.receiver;
        receiver.getViewModel().setRetryState(false);
        receiver.getViewModel().manualListRefresh();
        return Unit.INSTANCE;
    }
}
