/*
 * Zero-argument Kotlin function returning "assem_" joined to the fully qualified Java name of the
 * stored class reference, for example "assem_a.B" for class a.B.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemKeyProvider extends Lambda implements Function0 {
    public final KClass ref;

    @Override
    public Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(ref).getName()));
    }

    public AssemKeyProvider(KClass ref) {
        super(0);
        this.ref = ref;
    }
}
