/*
 * Builds a name by appending "assem_" and the Java class name of the stored Kotlin class to a
 * builder from StringBuilderPool, then returns what the pool's release gives back.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameSupplierA extends Lambda implements Function0 {
    public final KClass owner;

    public AssemNameSupplierA(KClass assemType) {
        super(0);
        this.owner = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass(this.owner).getName()));
    }
}
