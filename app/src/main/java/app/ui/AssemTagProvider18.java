/*
 * Zero-argument Kotlin function object that builds a key string from the component class captured
 * at construction, anew on each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class AssemTagProvider18 extends Lambda implements Function0 {
    public final KClass component;

    public AssemTagProvider18(KClass assemType) {
        super(0);
        this.component = assemType;
    }

    // Key made of "assem_" and the component's class name.
    @Override
    public Object invoke() {
        // The KClass is converted to a Java Class first; a nested class Outer.Inner in package p
        // gives "assem_p.Outer$Inner".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(component).getName()));
    }
}
