/*
 * Lazily builds a string key made of "assem_" followed by the Java binary name of the captured
 * KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameLambda2 extends Lambda implements Function0 {
    public final KClass klass;

    public AssemblyNameLambda2(KClass assemType) {
        super(0);
        this.klass = assemType;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        // getName gives the binary name, so app.ui.StateViewModel yields
        // "assem_app.ui.StateViewModel", and nested classes keep their "$" separator.
        builder.append(JvmClassMappingKt.getJavaClass(this.klass).getName());
        return StringBuilderUtils.build(builder);
    }
}
