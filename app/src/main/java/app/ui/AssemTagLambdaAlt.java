/*
 * Builds a tag by putting "assem_" before the Java class name of the stored Kotlin class, so a
 * class named a.B gives "assem_a.B".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagLambdaAlt extends Lambda implements Function0 {
    public final KClass assemType;

    @Override
    public Object invoke() {
        // Takes a builder from StringBuilderPool, fills it, and returns whatever release gives
        // back for that builder.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemType).getName()));
    }

    public AssemTagLambdaAlt(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }
}
