/*
 * Function reference that unboxes an Integer and a Boolean and calls openSearchPage on the bound
 * MultiColTemplateUIComponent, returning Unit.INSTANCE. A null argument throws on unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenSearchPageFunction extends FunctionReferenceBase implements Function2<Integer, Boolean, Unit> {
    public OpenSearchPageFunction(MultiColTemplateUIComponent multiColTemplateUIComponent) {
        // Arity 2, with the component as receiver plus the target name and signature.
        super(2, multiColTemplateUIComponent, MultiColTemplateUIComponent.class, "openSearchPage", "openSearchPage(IZ)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Integer num, Boolean bool) {
        ((MultiColTemplateUIComponent) this.receiver).openSearchPage(num.intValue(), bool.booleanValue());
        return Unit.INSTANCE;
    }
}
