/*
 * Supplies a name made of the prefix "assem_" and the name AssemNameResolver gives for the owner,
 * built in a builder taken from StringBuilderPool and passed back through release.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierAlt3 extends LambdaBase implements Function0 {
    public final AssemHost owner;
    public AssemNameSupplierAlt3(AssemHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(AssemNameResolver.resolve(this.owner).getName()));
    }
}
