/*
 * Builds a name on demand by putting "assem_" in front of the Java class name of the stored
 * KClass. For example, a class app.ui.Foo yields "assem_app.ui.Foo". The string is rebuilt on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameSupplierTwo extends Lambda implements Function0 {
    public final KClass value;

    public AssemblyNameSupplierTwo(KClass assemType) {
        super(0);
        this.value = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.value).getName()));
    }
}
