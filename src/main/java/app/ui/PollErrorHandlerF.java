/*
 * Error callback for a feed poll holder. It hands the Throwable and the item view's context to
 * ErrorToaster.showErrorSafe, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollErrorHandlerF extends Lambda implements Function1 {
    public final SubSpaceFeedPollHolder holder;

    public PollErrorHandlerF(SubSpaceFeedPollHolder subSpaceFeedPollHolder) {
        super(1);
        this.holder = subSpaceFeedPollHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a Throwable throws ClassCastException.
        Throwable e = (Throwable) obj;
        ErrorToaster.showErrorSafe(this.holder.itemView.getContext(), e);
        return Unit.INSTANCE;
    }
}
