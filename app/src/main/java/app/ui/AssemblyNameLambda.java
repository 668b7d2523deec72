/*
 * Returns, on each call, the text a builder assembles from the prefix assem_ and the captured
 * KClass's Java class name; for example, class app.ui.Foo yields assem_app.ui.Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class AssemblyNameLambda extends Lambda implements Function0 {
    public final KClass $assem;

    public AssemblyNameLambda(KClass assemType) {
        super(0);
        this.$assem = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.$assem).getName()));
    }
}
