/*
 * Kotlin one-argument function that writes the captured AssemType into the type field of the
 * AssemConfigBase it receives and returns Unit; PanelComponentRegistrar passes one to
 * assembleComponent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemHostTypeAssigner extends LambdaBase implements Function1 {
    public final AssemType<? extends AssemHost> provider;

    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = provider;
        return Unit.INSTANCE;
    }

    public AssemHostTypeAssigner(AssemType<? extends AssemHost> assemType) {
        super(1);
        this.provider = assemType;
    }
}
