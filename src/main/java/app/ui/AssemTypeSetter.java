/*
 * A one-argument function that writes its stored assem type into the AssemConfigBase it receives
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemTypeSetter extends LambdaBase
implements Function1
{
    public final AssemType<? extends AssemHost> assemType;

    /**
     * The argument must be an AssemConfigBase: any other type throws ClassCastException, and null
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(Object object) {
        ((AssemConfigBase)object).type = assemType;
        return Unit.INSTANCE;
    }

    public AssemTypeSetter(AssemType<? extends AssemHost> assemType) {
        super(1);
        this.assemType = assemType;
    }
}
