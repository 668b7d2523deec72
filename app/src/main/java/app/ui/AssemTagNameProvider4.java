/*
 * Builds a tag for an assem class by putting "assem_" before the fully qualified Java class name
 * of the captured KClass, built in a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagNameProvider4 extends Lambda implements Function0 {
    public final KClass host;

    // Tag of the form "assem_" followed by the class name
    @Override
    public Object invoke() {
        // The builder comes from StringBuilderPool.acquire and goes back through release, and the
        // tag returned is whatever release returns.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(JvmClassMappingKt.getJavaClass(this.host).getName()));
    }

    public AssemTagNameProvider4(KClass assemType) {
        super(0);
        this.host = assemType;
    }
}
