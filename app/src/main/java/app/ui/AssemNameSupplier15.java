/*
 * Builds a name on demand by appending the Java class name of the stored Kotlin class reference to
 * the prefix "assem_", returned as a String.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameSupplier15 extends Lambda implements Function0 {
    public final KClass target;

    @Override
    public Object invoke() {
        StringBuilder prefix = StringBuilderUtils.newBuilder();
        prefix.append("assem_");
        // getName gives the binary name, so a nested class yields "assem_" plus a name like
        // a.b.Outer$Inner.
        Class cls = JvmClassMappingKt.getJavaClass(target);
        prefix.append(cls.getName());
        return StringBuilderUtils.build(prefix);
    }

    public AssemNameSupplier15(KClass target) {
        super(0);
        this.target = target;
    }
}
