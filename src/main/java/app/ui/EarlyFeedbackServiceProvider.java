/*
 * A zero-arity function that returns EarlyFeedbackService.getInstance() on every invoke; the
 * constructor passes arity 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.earlyfeedback.EarlyFeedbackService;

import kotlin.jvm.functions.Function0;

public final class EarlyFeedbackServiceProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EarlyFeedbackService.getInstance();
    }

    public EarlyFeedbackServiceProvider() {
        super(0);
    }
}
