/*
 * Builds an event parameter map on demand from five stored strings: enter_from, enter_method,
 * source_page, prompt and user_input. The values are fixed at construction, and each invoke writes
 * them through putSanitized in that order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnterParamsBuilder2 extends Lambda implements Function0 {
    public final String enterFrom;
    public final String enterMethod;
    public final String sourcePage;
    public final String prompt;
    public final String userInput;

    public EnterParamsBuilder2(String enterFrom, String enterMethod, String sourcePage, String prompt, String userInput) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.sourcePage = sourcePage;
        this.prompt = prompt;
        this.userInput = userInput;
    }

    @Override
    public final Object invoke() {
        // Each call starts a fresh EventParamsBuilder, so repeated invocations do not append to a
        // builder used by an earlier call.
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", this.enterFrom);
        paramsBuilder.putSanitized("enter_method", this.enterMethod);
        paramsBuilder.putSanitized("source_page", this.sourcePage);
        paramsBuilder.putSanitized("prompt", this.prompt);
        paramsBuilder.putSanitized("user_input", this.userInput);
        return paramsBuilder.params;
    }
}
