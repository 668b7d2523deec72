/*
 * Error callback that takes a Throwable. It passes the error, with the context of the holder's
 * root view, to ErrorHandler3, then calls updateViewMore on the holder with the captured
 * SeeMoreRepliesItem, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler9 extends Lambda implements Function1 {
    public final CommentSectionHolder holder;
    public final SeeMoreRepliesItem item;

    public ErrorHandler9(CommentSectionHolder holder, SeeMoreRepliesItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        ErrorHandler3.handle(this.holder.rootView.getContext(), error);
        this.holder.updateViewMore(this.item);
        return Unit.INSTANCE;
    }
}
