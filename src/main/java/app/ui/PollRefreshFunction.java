/*
 * Wraps PollDetailFragment.tryToRefresh as a no-argument Kotlin Function0. invoke casts the bound
 * receiver to the fragment, calls tryToRefresh and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollRefreshFunction extends FunctionReferenceBase implements Function0 {

    public PollRefreshFunction(Object receiver) {
        // The receiver must be a PollDetailFragment, or invoke fails with a ClassCastException.
        super(0, receiver, PollDetailFragment.class, "tryToRefresh", "tryToRefresh()V", 0);
    }

    @Override
    public Object invoke() {
        PollDetailFragment fragment = (PollDetailFragment) receiver;

        fragment.tryToRefresh();

        return Unit.INSTANCE;
    }
}
