/*
 * A zero-argument Kotlin lambda that builds a name string from the prefix "assem_" and the Java
 * class name of the stored KClass owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProvider10 extends Lambda implements Function0 {
    public final KClass owner;

    public AssemNameProvider10(KClass owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // For an owner whose Java class is app.ui.Foo, the result is "assem_app.ui.Foo".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(owner).getName()));
    }
}
