/*
 * Builds a string key from "assem_" followed by the Java class name of the stored KClass; a type
 * whose Java name is app.ui.Foo gives assem_app.ui.Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameKeyFactory extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemNameKeyFactory(KClass type) {
        super(0);
        this.assemType = type;
    }

    @Override
    public Object invoke() {
        // The class name is read on each invoke, so equal KClass values always yield equal keys.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemType).getName()));
    }
}
