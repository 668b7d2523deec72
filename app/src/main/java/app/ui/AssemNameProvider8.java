/*
 * Builds a name string on demand: each call prefixes "assem_" to the Java class name of the stored
 * Kotlin class, so a class app.ui.Foo yields "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProvider8 extends Lambda implements Function0 {
    public final KClass source;

    public AssemNameProvider8(KClass sourceAssem) {
        super(0);
        this.source = sourceAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // getName gives the binary name, so a nested class appears as Outer$Inner.
        sb.append(JvmClassMappingKt.getJavaClass(this.source).getName());
        return StringBuilderUtils.build(sb);
    }
}
