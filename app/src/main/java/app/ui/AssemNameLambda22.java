/*
 * Lazily builds a name for a component class: invoking it returns "assem_" followed by the Java
 * class name of the stored KClass.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemNameLambda22 extends Lambda implements Function0 {
    public final KClass component;

    public AssemNameLambda22(KClass component) {
        super(0);
        this.component = component;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // For a component whose Java class is a.b.C, the result is "assem_a.b.C".
        newBuilder.append(JvmClassMappingKt.getJavaClass(this.component).getName());
        return StringBuilderUtils.toStringValue(newBuilder);
    }
}
