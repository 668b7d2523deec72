/*
 * Builds a tag string for an assem type when invoked: it prefixes the Java class name of the
 * stored KClass with "assem_".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProvider7 extends Lambda implements Function0 {
    public final KClass assemClass;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        // getName gives the binary class name, so a KClass for a.b.Foo yields "assem_a.b.Foo", and
        // a nested class keeps its "$" separator.
        builder.append(JvmClassMappingKt.getJavaClass(this.assemClass).getName());
        return StringBuilderUtils.buildString(builder);
    }

    public AssemTagProvider7(KClass assemType) {
        super(0);
        this.assemClass = assemType;
    }
}
