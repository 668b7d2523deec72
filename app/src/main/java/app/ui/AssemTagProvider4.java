/*
 * Builds a string key for one assem type: each invoke returns "assem_" followed by the Java class
 * name of the stored KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider4 extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemTagProvider4(KClass assemType) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // getName gives the binary name, so a nested class app.ui.Outer.Inner yields
        // "assem_app.ui.Outer$Inner".
        newBuilder.append(JvmClassMappingKt.getJavaClass(this.assemType).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
