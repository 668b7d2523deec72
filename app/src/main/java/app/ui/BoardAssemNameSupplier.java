/*
 * Supplies a name string for an assem type on demand: invoke appends the captured KClass's Java
 * class name to "assem_" and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardAssemNameSupplier extends Lambda implements Function0 {
    public final KClass target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // For example, a target whose Java class is p.Q yields "assem_p.Q", and the string is
        // rebuilt on every call.
        newBuilder.append(JvmClassMappingKt.getJavaClass(target).getName());
        return StringBuilderUtils.build(newBuilder);
    }

    public BoardAssemNameSupplier(KClass assemType) {
        super(0);
        this.target = assemType;
    }
}
