/*
 * Error callback for a PollOptionViewHolder2. It hands the Throwable and the item view's context
 * to ErrorToaster.showErrorSafe, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollErrorHandlerH extends Lambda implements Function1 {
    public final PollOptionViewHolder2 holder;

    public PollErrorHandlerH(PollOptionViewHolder2 pollOptionViewHolder) {
        super(1);
        this.holder = pollOptionViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a Throwable throws ClassCastException.
        Throwable th = (Throwable) obj;
        ErrorToaster.showErrorSafe(this.holder.itemView.getContext(), th);
        return Unit.INSTANCE;
    }
}
