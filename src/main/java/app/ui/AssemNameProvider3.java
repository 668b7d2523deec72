/*
 * Builds a name from "assem_" followed by the resolved Java class name, so a class named
 * com.example.Baz gives "assem_com.example.Baz".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider3 extends LambdaBase implements Function0 {
    public final ClassRef assemClass;

    public AssemNameProvider3(ClassRef assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(assemClass).getName()));
    }
}
