/*
 * State reducer that copies a CommentBuilder through copy$default, passing a new OneShot holding
 * true; the detail load error handler applies it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetPollOptionState extends Lambda implements Function1 {
    public ResetPollOptionState() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        CommentBuilder setState = (CommentBuilder) o;
        return CommentBuilder.copy$default(setState, null, null, null, null, null, null, null, null, null, new OneShot<>(Boolean.TRUE), null, 6143);
    }
}
