/*
 * Builds a name string for a component type: invoking it returns "assem_" followed by the Java
 * class name of the stored KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameLambdaC extends Lambda implements Function0 {
    public final KClass component;

    public AssemblyNameLambdaC(KClass assemType) {
        super(0);
        this.component = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Nothing is cached, so each invoke concatenates again, for example giving
        // "assem_com.example.Baz".
        return "assem_" + JvmClassMappingKt.getJavaClass(this.component).getName();
    }
}
