/*
 * Adapts a Kotlin one-argument function to OnResultListener. onResult hands the conversation to
 * the function, and onCancel does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionListener implements OnResultListener {
    public final Function1<Conversation, Unit> callback;

    public FunctionListener(Function1<? super Conversation, Unit> function1) {
        // The cast only drops the wildcard, because this class only ever calls the function with a
        // Conversation.
        this.callback = (Function1<Conversation, Unit>) function1;
    }

    @Override
    public final void onResult(Conversation conversation) {
        this.callback.invoke(conversation);
    }

    @Override
    public final void onCancel() {
    }
}
