/*
 * Zero-argument function that builds a tag string from the literal prefix assem_ followed by the
 * Java class name of the Kotlin class given at construction; each call rebuilds the string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameTagProvider extends Lambda implements Function0 {

    public final KClass state;

    public AssemNameTagProvider(KClass assemType) {
        super(0);
        this.state = assemType;
    }

    @Override
    public Object invoke() {
        // For a class app.ui.Foo the result is assem_app.ui.Foo; getName gives the binary name, so
        // nested classes keep their $ separator.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.state).getName());
        return StringBuilderUtils.build(builder);
    }
}
