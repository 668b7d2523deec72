/*
 * Function2 adapter that unboxes two Boolean arguments, passes them to onApplyToAllChanged on the
 * bound CaptionTemplateListComponent, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyToAllChangedRef extends FunctionReferenceImpl2 implements Function2 {

    public ApplyToAllChangedRef(CaptionTemplateListComponent presenter) {
        super(2, presenter,
                CaptionTemplateListComponent.class,
                "onApplyToAllChanged",
                "onApplyToAllChanged(ZZ)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // These casts throw if either argument is null or is not a Boolean.
        boolean first = (Boolean) p1;
        boolean second = (Boolean) p2;
        ((CaptionTemplateListComponent) this.receiver).onApplyToAllChanged(first, second);
        return Unit.INSTANCE;
    }
}
