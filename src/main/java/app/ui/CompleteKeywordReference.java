/*
 * Callable reference that forwards a one-argument call to completeKeyword on the
 * TemplateSearchSugComponent it was built with; a non-String argument makes the cast throw.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompleteKeywordReference extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p) {
        ((TemplateSearchSugComponent) receiver).completeKeyword((String) p);
        return Unit.INSTANCE;
    }

    public CompleteKeywordReference(TemplateSearchSugComponent tscc) {
        super(1, tscc, (TemplateSearchSugComponent.class), "completeKeyword", "completeKeyword(Ljava/lang/String;)V", 0);
    }
}
