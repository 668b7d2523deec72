/*
 * Builds a name string from the captured Kotlin class, recomputed on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameSupplierA4 extends Lambda implements Function0 {
    public final KClass value;

    @Override
    public Object invoke() {
        // Prefixes the JVM class name, so for a.b.Foo the result is "assem_a.b.Foo".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.value).getName()));
    }

    public AssemNameSupplierA4(KClass assemType) {
        super(0);
        this.value = assemType;
    }
}
