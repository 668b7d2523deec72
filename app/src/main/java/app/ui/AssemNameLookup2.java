/*
 * Builds a key string by putting "assem_" in front of the Java class name of the captured Kotlin
 * class, and builds it again on each invoke.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemNameLookup2 extends Lambda implements Function0 {
    public final KClass target;

    public AssemNameLookup2(KClass target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        StringBuilder ret = StringBuilderUtils.newBuilder().append("assem_");

        Class<?> cls = JvmClassMappingKt.getJavaClass(this.target);

        // getName gives the binary name, so a nested class app.ui.Outer.Inner yields
        // "assem_app.ui.Outer$Inner".
        ret.append(cls.getName());

        return StringBuilderUtils.buildString(ret);
    }
}
