/*
 * Zero-argument lambda that builds a name by prefixing "assem_" to the fully qualified Java class
 * name of the stored Kotlin class, so a class app.ui.Foo yields "assem_app.ui.Foo".
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider15 extends Lambda implements Function0 {
    public final KClass clazz;
    public AssemNameProvider15(KClass assemType) {
        super(0);
        this.clazz = assemType;
    }
    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(JvmClassMappingKt.getJavaClass(this.clazz).getName()));
    }
}
