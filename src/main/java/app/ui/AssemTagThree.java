/*
 * Zero-argument function that builds a tag string: the literal "assem_" followed by the Java class
 * name that AssemNameResolver resolves for the captured host.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagThree extends LambdaBase implements Function0 {
    public final AssemHost assemClass;

    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("assem_").append(AssemNameResolver.getJavaClass(assemClass).getName()));
    }

    public AssemTagThree(AssemHost host) {
        super(0);
        assemClass = host;
    }
}
