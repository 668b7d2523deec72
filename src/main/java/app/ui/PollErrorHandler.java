/*
 * A one-argument callback that shows a Throwable as an error toast, using the context of the held
 * view holder's item view, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollErrorHandler extends LambdaBase implements Function1 {
    public final PollEmoteViewHolder holder;

    public PollErrorHandler(PollEmoteViewHolder de) {
        super(1);
        this.holder = de;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorToaster.showError(this.holder.itemView.getContext(), th);
        return Unit.INSTANCE;
    }
}
