/*
 * Builds a key string on each call by putting a fixed prefix in front of the Java class name of
 * the stored Kotlin class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemKeyLambda2 extends Lambda implements Function0 {

    public final KClass source;

    public AssemKeyLambda2(KClass assemType) {
        super(0);
        this.source = assemType;
    }

    @Override
    public Object invoke() {
        // For a class named a.B the result is assem_a.B, so the key depends only on the class held
        // in source.
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(source).getName()));
    }
}
