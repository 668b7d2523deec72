/*
 * Builds a tag string on each invoke: a new builder gets "assem_" followed by the Java class name
 * of the stored Kotlin class, and the builder is then built into the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplier3 extends Lambda implements Function0 {
    public final KClass component;

    public AssemTagSupplier3(KClass type) {
        super(0);
        this.component = type;
    }

    @Override
    public Object invoke() {
        // Example: a component whose Java class is app.ui.Foo gives builder text
        // "assem_app.ui.Foo". getName keeps the "$" of nested classes.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.component).getName()));
    }
}
