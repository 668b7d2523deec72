package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnterParamsBuilder2 extends Lambda implements Function0 {
    public final String enterFrom;
    public final String enterMethod;
    public final String sourcePage;
    public final String prompt;
    public final String userInput;

    /**
     * Positional strings in a fixed order: enter_from, enter_method, source_page, prompt,
     * user_input. Swapping two silently mislabels them.
     */
    public EnterParamsBuilder2(String str, String str2, String str3, String str4, String str5) {
        super(0);
        this.enterFrom = str;
        this.enterMethod = str2;
        this.sourcePage = str3;
        this.prompt = str4;
        this.userInput = str5;
    }

    @Override
    public final Object invoke() {
        // Every value goes through putSanitized. The resulting params map is the return value.
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", this.enterFrom);
        paramsBuilder.putSanitized("enter_method", this.enterMethod);
        paramsBuilder.putSanitized("source_page", this.sourcePage);
        paramsBuilder.putSanitized("prompt", this.prompt);
        paramsBuilder.putSanitized("user_input", this.userInput);
        return paramsBuilder.params;
    }
}
