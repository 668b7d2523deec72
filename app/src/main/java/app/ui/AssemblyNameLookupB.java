/*
 * A zero-argument Kotlin function that builds a string key from the Kotlin class it holds. Each
 * time it is invoked, it maps that class to its Java class and puts a fixed prefix before the
 * name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/** Builds the key "assem_" followed by the class name of the held type. */
public final class AssemblyNameLookupB extends Lambda
        implements Function0 {

    public final KClass classHolder;

    public AssemblyNameLookupB(KClass classHolder) {
        super(0);
        this.classHolder = classHolder;
    }

    @Override
    public Object invoke() {
        // The Java class name comes from getName, so a class app.ui.Foo gives the builder
        // "assem_app.ui.Foo".
        return StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append("assem_")
                        .append(JvmClassMappingKt.getJavaClass(classHolder).getName()));
    }
}
