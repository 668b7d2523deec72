/*
 * Reducer over CommentListState3: the returned copy gets a new OneShot wrapping the captured
 * comment item as its fifth argument, other arguments null, mask passed to copyWith.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CommentSelectState extends Lambda implements Function1 {
    public final CommentItem4 comment;

    public CommentSelectState(CommentItem4 comment) {
        // One parameter of arity, matching invoke.
        super(1);
        this.comment = comment;
    }

    @Override
    public final Object invoke(Object state) {
        OneShot selected = new OneShot<>(this.comment);
        return CommentListState3.copyWith((CommentListState3) state, null, null, null, null, selected, null, null, null, null, null, 4063);
    }
}
