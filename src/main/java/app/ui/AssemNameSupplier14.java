/*
 * A zero-argument function that returns "assem_" joined to the name of whatever
 * AssemNameResolver.resolve returns for the host; a resolved name Y yields assem_Y.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier14 extends LambdaBase implements Function0 {

    public final AssemHost host;

    @Override
    public Object invoke() {
        StringBuilder builder = 
                StringBuilderUtils.obtain().append("assem_");
        // The host is resolved anew on every call, so the function keeps no cached name.
        return StringBuilderUtils.build(builder.append(AssemNameResolver.resolve(this.host).getName()));
    }

    public AssemNameSupplier14(AssemHost assemHost) {
        super(0);
        host = assemHost;
    }
}
