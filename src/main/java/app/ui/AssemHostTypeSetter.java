/*
 * Configuration callback that assigns the AssemType given at construction to an AssemConfigBase's
 * type field; an argument of any other type makes the cast throw ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemHostTypeSetter extends LambdaBase implements Function1 {
    public final AssemType<? extends AssemHost> provider;

    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = provider;
        return Unit.INSTANCE;
    }

    public AssemHostTypeSetter(AssemType<? extends AssemHost> assemType) {
        super(1);
        this.provider = assemType;
    }
}
