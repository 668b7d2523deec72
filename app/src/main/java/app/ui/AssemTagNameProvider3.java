/*
 * Zero-argument Kotlin lambda that yields the tag "assem_" plus the Java class name of the KClass
 * passed to the constructor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagNameProvider3 extends Lambda implements Function0 {
    public final KClass assem;

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        // The prefix is appended before the name, so class a.Bar yields "assem_a.Bar".
        return StringBuilderUtils.build(builder.append(JvmClassMappingKt.getJavaClass(this.assem).getName()));
    }

    public AssemTagNameProvider3(KClass assem) {
        super(0);
        this.assem = assem;
    }
}
