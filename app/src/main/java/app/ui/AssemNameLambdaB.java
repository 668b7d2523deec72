/*
 * Zero-argument function that returns "assem_" joined to the Java class name of the captured
 * KClass. The builder comes from StringBuilderUtils.obtain, and the value returned by
 * StringBuilderUtils.release is the result.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemNameLambdaB extends Lambda implements Function0 {

    public final KClass event;

    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
            .append("assem_")
            .append(JvmClassMappingKt.getJavaClass(this.event).getName()));
    }

    public AssemNameLambdaB(KClass event) {
        super(0);
        this.event = event;
    }
}
