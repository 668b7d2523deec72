/*
 * Builds a name on demand from the fixed "assem_" prefix and the Java class name of the stored
 * Kotlin class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class AssemNameProvider14 extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemNameProvider14(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // getName gives the fully qualified name, so a class app.ui.Foo yields "assem_app.ui.Foo".
        newBuilder.append(JvmClassMappingKt.getJavaClass(this.assemType).getName());
        return StringBuilderUtils.release(newBuilder);
    }
}
