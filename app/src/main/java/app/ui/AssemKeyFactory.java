/*
 * Builds a string key on demand by putting "assem_" in front of the fully qualified name of the
 * Java class behind the stored Kotlin class reference, as a zero-argument Kotlin function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemKeyFactory extends Lambda implements Function0 {
    public final KClass owner;

    public AssemKeyFactory(KClass owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // For an owner that maps to a class named a.b.C, the result is "assem_a.b.C"; getName
        // gives the binary name, so a nested class contributes a dollar sign.
        Class cls = JvmClassMappingKt.getJavaClass(this.owner);
        String name = cls.getName();
        sb.append(name);
        return StringBuilderUtils.build(sb);
    }
}
