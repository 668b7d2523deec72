/*
 * Supplies a tag on demand: each invoke resolves targetClass and returns "assem_" followed by the
 * resolved class's name, built anew on every call with no caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplierA extends LambdaBase implements Function0 {
    public final KClassHandle targetClass;

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        return StringBuilderUtils.build(sb.append(ClassResolver.resolve(this.targetClass).getName()));
    }

    public AssemTagSupplierA(KClassHandle targetClass) {
        super(0);
        this.targetClass = targetClass;
    }
}
