/*
 * A no-argument function that builds a name by prefixing "assem_" to the name of the class
 * resolved from the captured type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameBuilderA extends LambdaBase implements Function0<Object> {
    public final AssemType target;
    public AssemNameBuilderA(AssemType target) { super(0); this.target = target; }
    @Override public Object invoke() {
        // A resolved name of Foo yields assem_Foo.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(target).getName()));
    }
}
