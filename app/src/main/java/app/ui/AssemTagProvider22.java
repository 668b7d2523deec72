/*
 * Zero-argument Kotlin function giving "assem_" followed by the qualified Java name of the stored
 * KClass, such as "assem_a.B" for a.B.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider22 extends Lambda implements Function0 {
    public final KClass ref;

    @Override
    public Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(ref).getName()));
    }

    public AssemTagProvider22(KClass ref) {
        super(0);
        this.ref = ref;
    }
}
