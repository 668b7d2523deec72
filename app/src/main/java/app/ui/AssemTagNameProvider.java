/*
 * Zero-argument Kotlin function that builds the same kind of tag as AssemTagKeyProvider: "assem_"
 * followed by the Java class name of the held Kotlin class. A new string is built on every
 * invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagNameProvider extends Lambda implements Function0 {
    public final KClass target;

    public AssemTagNameProvider(KClass assemType) {
        super(0);
        this.target = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.target).getName()));
    }
}
