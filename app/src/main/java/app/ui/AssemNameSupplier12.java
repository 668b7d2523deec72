/*
 * Lazily builds a name by putting "assem_" in front of the Java class name of the stored Kotlin
 * class. The name is rebuilt on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the "assem_<className>" name for the assem.
 */
public final class AssemNameSupplier12 extends Lambda implements Function0 {

    public final KClass assemRef;

    public AssemNameSupplier12(KClass assemRef) {
        super(0);
        this.assemRef = assemRef;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        // getName returns the binary name, so a nested class Inner of Outer in package p gives
        // "assem_p.Outer$Inner".
        sb.append(JvmClassMappingKt.getJavaClass(assemRef).getName());
        return StringBuilderUtils.build(sb);
    }
}
