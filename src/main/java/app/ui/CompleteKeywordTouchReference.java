/*
 * Zero-argument callable reference whose invoke calls clearSugPanel on the bound
 * TemplateSearchSugComponent, while its recorded name and signature read completeKeywordTouch.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompleteKeywordTouchReference extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((TemplateSearchSugComponent) receiver).clearSugPanel();
        return Unit.INSTANCE;
    }

    public CompleteKeywordTouchReference(TemplateSearchSugComponent tscc) {
        super(0, tscc, (TemplateSearchSugComponent.class), "completeKeywordTouch", "completeKeywordTouch()V", 0);
    }
}
