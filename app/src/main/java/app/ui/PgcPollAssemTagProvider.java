/*
 * Builds a tag string for a stored component class: each invoke appends the class's Java name to
 * "assem_" and recomputes the string rather than caching it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class PgcPollAssemTagProvider extends Lambda implements Function0 {
    public final KClass component;

    public PgcPollAssemTagProvider(KClass assemType) {
        super(0);
        this.component = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // For a KClass whose Java class is app.ui.Foo, the result is assem_app.ui.Foo.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.component).getName()));
    }
}
