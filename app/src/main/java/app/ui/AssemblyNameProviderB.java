/*
 * Supplies, on each call, a key made of the prefix "assem_" followed by the fully qualified Java
 * class name of the held Kotlin class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameProviderB extends Lambda implements Function0 {
    public final KClass type;

    public AssemblyNameProviderB(KClass assemType) {
        super(0);
        this.type = assemType;
    }

    @Override 
    public Object invoke() {
        // The class name comes from getName(), so a class app.ui.Foo gives "assem_app.ui.Foo".
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.type).getName()));
    }
}
