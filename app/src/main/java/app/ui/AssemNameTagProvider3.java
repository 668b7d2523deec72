/*
 * Zero-argument function producing the tag assem_ plus the Java class name of the Kotlin class
 * captured at construction, recomputed on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameTagProvider3 extends Lambda implements Function0 {

    public final KClass state;

    public AssemNameTagProvider3(KClass assemType) {
        super(0);
        this.state = assemType;
    }

    @Override
    public Object invoke() {
        // Example: for app.ui.Baz this returns assem_app.ui.Baz; a nested class Outer.Inner
        // appears as app.ui.Outer$Inner because getName is used.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.state).getName());
        return StringBuilderUtils.build(builder);
    }
}
