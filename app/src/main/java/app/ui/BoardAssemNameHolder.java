/*
 * Builds an identifier for an assem type each time it is invoked: the prefix "assem_" followed by
 * the Java class name of the stored KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardAssemNameHolder extends Lambda implements Function0 {
    public final KClass target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // getJavaClass maps the KClass to its Java class first, so a target whose Java class is
        // a.b.Foo gives "assem_a.b.Foo".
        newBuilder.append(JvmClassMappingKt.getJavaClass(target).getName());
        return StringBuilderUtils.build(newBuilder);
    }

    public BoardAssemNameHolder(KClass assemType) {
        super(0);
        this.target = assemType;
    }
}
