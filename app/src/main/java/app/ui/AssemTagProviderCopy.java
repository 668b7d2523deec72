/*
 * Zero-argument function that derives a tag from the component class stored at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagProviderCopy extends Lambda implements Function0 {
    public final KClass component;

    public AssemTagProviderCopy(KClass component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Prefixes "assem_" to the JVM binary class name, so com.example.Foo gives
        // "assem_com.example.Foo"; the string is rebuilt on every call.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.component).getName()));
    }
}
