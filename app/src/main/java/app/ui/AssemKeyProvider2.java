/*
 * Builds a text key for a Kotlin class: invoking it returns "assem_" followed by the Java class
 * name of the captured target, so each target class maps to its own key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemKeyProvider2 extends Lambda implements Function0 {
    public final KClass target;

    public AssemKeyProvider2(KClass target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        // For a target whose Java class is a.b.Foo, the result is "assem_a.b.Foo"; nested classes
        // keep the JVM "$" form from getName().
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.target).getName()));
    }
}
