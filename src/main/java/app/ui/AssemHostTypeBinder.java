/*
 * Behaves the same as AssemHostTypeAssigner: invoke casts its argument to AssemConfigBase, sets
 * its type to the captured AssemType and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemHostTypeBinder extends LambdaBase implements Function1 {
    public final AssemType<? extends AssemHost> provider;

    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = provider;
        return Unit.INSTANCE;
    }

    public AssemHostTypeBinder(AssemType<? extends AssemHost> assemType) {
        super(1);
        this.provider = assemType;
    }
}
