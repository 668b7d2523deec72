/*
 * Adapts CallbackListenerBase to a single Kotlin closure: onEvent passes on the conversation and
 * onStart passes on null, each after the base class has handled the call.
 */
package app.ui;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通过闭包回调结果
 */
public final class CallbackListener extends CallbackListenerBase {
    public final Function1<Serializable, Unit> callback;

    public CallbackListener(Function1<? super Serializable, Unit> function1) {
        this.callback = (Function1<Serializable, Unit>) function1;
    }

    @Override
    public final void onEvent(Conversation3 conversation, ApiError2 apiError) {
        super.onEvent(conversation, apiError);
        this.callback.invoke(conversation);
    }

    @Override
    public final void onStart(ApiError2 apiError) {
        super.onStart(apiError);
        // The closure gets null here, so it must handle the case where no conversation is given.
        this.callback.invoke(null);
    }
}
