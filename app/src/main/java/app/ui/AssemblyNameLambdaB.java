/*
 * Builds a name string for a component type: invoking it returns "assem_" followed by the Java
 * class name of the stored KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameLambdaB extends Lambda implements Function0 {
    public final KClass component;

    public AssemblyNameLambdaB(KClass assemType) {
        super(0);
        this.component = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The name is rebuilt on every call; for com.example.Bar the result is
        // "assem_com.example.Bar".
        return "assem_" + JvmClassMappingKt.getJavaClass(this.component).getName();
    }
}
