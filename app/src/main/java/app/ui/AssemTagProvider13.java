/*
 * A zero-argument Kotlin lambda that, when invoked, builds a tag string by putting "assem_" in
 * front of the Java class name of the stored Kotlin class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider13 extends Lambda implements Function0 {

    public final KClass type;

    public AssemTagProvider13(KClass assemType) {
        super(0);
        this.type = assemType;
    }

    @Override
    public Object invoke() {
        // For a class whose Java name is a.b.Foo the result is "assem_a.b.Foo"; nested classes
        // keep the $ separator that Class.getName uses.
        String className = JvmClassMappingKt.getJavaClass(this.type).getName();
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("assem_").append(className));
    }
}
