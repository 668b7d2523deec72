/*
 * Error callback for a subscription feed poll holder. It passes the Throwable, with the context of
 * the holder's item view, to ErrorToaster.showErrorSafe and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollErrorHandler3 extends Lambda implements Function1 {
    public final SubSpaceSubscriptionFeedPollHolder holder;

    public PollErrorHandler3(SubSpaceSubscriptionFeedPollHolder subSpaceSubscriptionFeedPollHolder) {
        super(1);
        this.holder = subSpaceSubscriptionFeedPollHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a Throwable throws ClassCastException.
        Throwable e = (Throwable) obj;
        ErrorToaster.showErrorSafe(this.holder.itemView.getContext(), e);
        return Unit.INSTANCE;
    }
}
