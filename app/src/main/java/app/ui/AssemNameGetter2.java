/*
 * Builds a name made of the prefix assem_ followed by the JVM class name of the captured KClass,
 * using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameGetter2 extends Lambda implements Function0 {
    public final KClass $callbackTag;

    public AssemNameGetter2(KClass callbackTag) {
        super(0);
        this.$callbackTag = callbackTag;
    }
    @Override
    public Object invoke() {
        // The builder from acquire goes back through release, and release's return value becomes
        // the result; for a tag whose class is a.B, the text built is assem_a.B.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(JvmClassMappingKt.getJavaClass(this.$callbackTag).getName()));
    }
}
