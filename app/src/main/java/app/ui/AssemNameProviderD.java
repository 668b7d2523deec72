/*
 * Builds a name string on demand from a Kotlin class reference: invoke() returns "assem_" followed
 * by the class's Java name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProviderD extends Lambda implements Function0 {
    public final KClass assem;

    public AssemNameProviderD(KClass assemType) {
        super(0);
        this.assem = assemType;
    }

    @Override
    public Object invoke() {
        // For a class app.ui.Foo the result is "assem_app.ui.Foo"; nested classes appear as
        // Outer$Inner.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assem).getName()));
    }
}
