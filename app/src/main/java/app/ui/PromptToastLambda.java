/*
 * Zero-argument callback that shows the server exception's prompt as a toast, or a string resource
 * when there is no prompt.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromptToastLambda extends Lambda implements Function0 {
    public final ApiServerException data;
    public final int resId;

    public PromptToastLambda(ApiServerException data, int resId) {
        super(0);
        this.data = data;
        this.resId = resId;
    }

    @Override
    public final Object invoke() {
        ApiServerException error = this.data;
        String prompt;
        // The fallback covers a null exception, a null prompt and an empty prompt. For example, a
        // prompt of "" shows the resId string instead.
        if (error == null || (prompt = error.getPrompt()) == null || prompt.length() <= 0) {
            prompt = DisplayUtils3.getStringResource(this.resId);
        }
        ToastUtils.showText(prompt);
        return Unit.INSTANCE;
    }
}
