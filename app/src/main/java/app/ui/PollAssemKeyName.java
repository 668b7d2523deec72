/*
 * On invoke, builds a key for the stored assem type from "assem_" plus its Java class name in a
 * pooled builder, and returns the result of releasing that builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class PollAssemKeyName extends Lambda implements Function0 {

    public final KClass kClass;

    public PollAssemKeyName(KClass assemType) {
        super(0);
        this.kClass = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(JvmClassMappingKt.getJavaClass(this.kClass).getName()));
    }
}
