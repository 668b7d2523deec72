/*
 * Adapts a Kotlin Function1 predicate to MessageFilter10, so accept returns whatever the wrapped
 * function yields for the given ChatMessage4.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PredicateWrapper2 implements MessageFilter10 {
    public final Function1<ChatMessage4, Boolean> predicate;

    public PredicateWrapper2(Function1<? super ChatMessage4, Boolean> function1) {
        this.predicate = (Function1<ChatMessage4, Boolean>) function1;
    }

    @Override
    public final boolean accept(ChatMessage4 chatMessage) {
        return this.predicate.invoke(chatMessage).booleanValue();
    }
}
