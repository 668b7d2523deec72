/*
 * Builds a string tag by putting "assem_" in front of the Java class name of the stored class, as
 * a no-argument function whose invoke returns that tag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplier8 extends Lambda implements Function0 {
    public final KClass kClass;

    public AssemTagSupplier8(KClass assemType) {
        super(0);
        this.kClass = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // The class is turned into its Java class before naming, so a class named a.b.Foo gives
        // "assem_a.b.Foo".
        sb.append(JvmClassMappingKt.getJavaClass(this.kClass).getName());
        return StringBuilderUtils.build(sb);
    }
}
