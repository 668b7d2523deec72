/*
 * State reducer that copies the CommentBuilder with its first field set to a new OneShot holding
 * null instead of an Editable.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyStateLambda extends LambdaBase implements Function1 {
    public EmptyStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return CommentBuilder.copy((CommentBuilder) value, new OneShot<>(null), null, null, null, null, null, null, null, null, null, null, 8189);
    }
}
