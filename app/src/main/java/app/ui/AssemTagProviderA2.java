/*
 * Zero-argument function that builds a tag from the captured KClass: each invoke returns "assem_"
 * plus that class's Java name, so a class app.ui.Foo yields "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProviderA2 extends Lambda implements Function0 {
    /**
     * Read on every invoke, so the tag always reflects the type given at construction.
     */
    public final KClass viewType;

    public AssemTagProviderA2(KClass viewType) {
        super(0);
        this.viewType = viewType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(viewType).getName()));
    }
}
