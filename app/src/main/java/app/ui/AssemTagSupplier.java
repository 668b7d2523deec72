/*
 * Zero-argument Kotlin lambda that, on each invoke, builds the tag "assem_" followed by the JVM
 * class name of the stored KClass through StringBuilderUtils; a KClass for app.ui.Foo yields
 * "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplier extends Lambda implements Function0 {

    public final KClass assemType;

    public AssemTagSupplier(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemType).getName()));
    }
}
