/*
 * Each invoke converts the stored KClass to a Java Class and returns StringBuilderUtils.build over
 * "assem_" plus its name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameSupplierAltTwo extends Lambda implements Function0 {
    public final KClass owner;

    public AssemNameSupplierAltTwo(KClass assemType) {
        super(0);
        this.owner = assemType;
    }

    @Override
    public final Object invoke() {
        // For app.ui.Foo the builder holds "assem_app.ui.Foo"; nothing is cached, so each invoke
        // rebuilds it.
        String key = JvmClassMappingKt.getJavaClass(this.owner).getName();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(key);
        return StringBuilderUtils.build(sb);
    }
}
