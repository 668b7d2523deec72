/*
 * Zero-argument Kotlin function object that builds a string key from the component class it was
 * given at construction, every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class AssemNameProvider16 extends Lambda implements Function0 {
    public final KClass component;

    public AssemNameProvider16(KClass assemType) {
        super(0);
        this.component = assemType;
    }

    // Key made of "assem_" and the component's class name.
    @Override
    public Object invoke() {
        // getName returns the binary class name, so a nested class Outer.Inner in package p yields
        // the key "assem_p.Outer$Inner".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(component).getName()));
    }
}
