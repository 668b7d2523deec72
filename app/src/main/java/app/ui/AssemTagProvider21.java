/*
 * Zero-argument Kotlin function that builds the same string as AssemIdProvider: the fixed "assem_"
 * prefix followed by the Java binary name of the held KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider21 extends Lambda implements Function0 {
    public final KClass type;

    public AssemTagProvider21(KClass type) {
        // Arity 0 passed to Lambda matches Function0.
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_");
        String name = JvmClassMappingKt.getJavaClass(type).getName();
        builder.append(name);
        return StringBuilderUtils.build(builder);
    }
}
