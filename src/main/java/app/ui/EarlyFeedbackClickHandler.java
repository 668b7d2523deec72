/*
 * A one-argument callback that ignores its argument: it calls ViewUtils5.setVisibility with 0 on
 * the trigger's button view, pushes true into the trigger's click subject, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.earlyfeedback.EarlyFeedbackButtonTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EarlyFeedbackClickHandler extends LambdaBase implements Function1 {
    public final EarlyFeedbackButtonTrigger trigger;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        ViewUtils5.setVisibility(0, this.trigger.getButtonView());
        // The click subject's held value is cast to BehaviorSubject2 before true is emitted.
        Object second = this.trigger.clickSubject.getValue();
        ((BehaviorSubject2) second).onNext(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public EarlyFeedbackClickHandler(EarlyFeedbackButtonTrigger trigger) {
        super(1);
        this.trigger = trigger;
    }
}
