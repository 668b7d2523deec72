/*
 * Produces the label "assem_" plus the Java class name of the captured KClass on each invoke, and
 * returns a newly built String.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardAssemNameLazy extends Lambda implements Function0 {
    public final KClass target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // The full Java name includes the package, so a target of x.y.Z yields "assem_x.y.Z".
        newBuilder.append(JvmClassMappingKt.getJavaClass(target).getName());
        return StringBuilderUtils.build(newBuilder);
    }

    public BoardAssemNameLazy(KClass assemType) {
        super(0);
        this.target = assemType;
    }
}
