/*
 * Builds a tag string for a stored Kotlin class: invoke returns "assem_" followed by the fully
 * qualified Java class name, so each assem type gets its own tag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemTagProvider(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemType).getName()));
    }
}
