/*
 * Produces an identifier for the captured Kotlin class each time it is invoked: "assem_" followed
 * by its Java getName() value, assembled in a builder from StringBuilderUtils.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class FeedAssemTagProvider extends Lambda implements Function0 {
    private final KClass assemClass;

    public FeedAssemTagProvider(KClass assemType) {
        super(0);
        assemClass = assemType;
    }

    @Override
    public Object invoke() {
        final StringBuilder sb = StringBuilderUtils.obtain();
        return StringBuilderUtils.build(sb.append("assem_").append(JvmClassMappingKt.getJavaClass(assemClass).getName()));
    }
}
