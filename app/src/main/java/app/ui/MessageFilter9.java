/*
 * Holds a Kotlin predicate over ChatItemWrapper items; test unboxes its Boolean result, so a null
 * result throws.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * cell 的过滤器
 */
public final class MessageFilter9 {
    public final Function1<ChatItemWrapper, Boolean> predicate;

    public MessageFilter9(Function1<? super ChatItemWrapper, Boolean> predicate) {
        this.predicate = (Function1<ChatItemWrapper, Boolean>) predicate;
    }

    public boolean test(ChatItemWrapper item) {
        return predicate.invoke(item);
    }
}
