/*
 * Zero-argument adapter that calls onRetryClick on the bound CaptionTemplateListComponent and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickRef extends FunctionReferenceImpl2 implements Function0 {

    public RetryClickRef(CaptionTemplateListComponent presenter) {
        super(0, presenter, CaptionTemplateListComponent.class, "onRetryClick", "onRetryClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptionTemplateListComponent) this.receiver).onRetryClick();
        return Unit.INSTANCE;
    }
}
