/*
 * A zero-argument function that builds a string made of the prefix "assem_" followed by the name
 * AssemNameResolver.resolve gives for the host; for a resolved name X the result is assem_X.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameResolver2 extends LambdaBase implements Function0 {
    public final AssemHost host;

    @Override
    public Object invoke() {
        StringBuilder builder = 
                StringBuilderUtils.obtain().append("assem_");
        // The name is resolved when the function is invoked, not at construction, so the result
        // reflects the host's state at that moment.
        return StringBuilderUtils.build(builder.append(AssemNameResolver.resolve(this.host).getName()));
    }

    public AssemNameResolver2(AssemHost assemHost) {
        super(0);
        host = assemHost;
    }
}
