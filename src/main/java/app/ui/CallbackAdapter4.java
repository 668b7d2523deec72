/*
 * Routes CallbackBase's success and failure callbacks into one optional Function1 after the base
 * handling has run: success passes on the Conversation3 and failure passes null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter4 extends CallbackBase {

    public final Function1<Conversation3, Unit> callback;

    public CallbackAdapter4(Function1<? super Conversation3, Unit> function1) {
        this.callback = (Function1<Conversation3, Unit>) function1;
    }

    @Override
    public final void onFailure(ApiError2 apiError2) {
        // The base handling always runs first; when the callback is null, that base handling is
        // all that happens.
        super.onFailure(apiError2);
        Function1<Conversation3, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(null);
        }
    }

    @Override
    public final void onSuccess(Conversation3 conversation3, ApiError2 apiError2) {
        super.onSuccess(conversation3, apiError2);
        Function1<Conversation3, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(conversation3);
        }
    }

}
