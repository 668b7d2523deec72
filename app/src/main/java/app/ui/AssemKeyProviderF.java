/*
 * Zero-argument Kotlin function that maps the stored Kotlin class to a string key. It keeps no
 * cache, so every invoke rebuilds the string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Builds the "assem_"-prefixed key from the owner's class name.
 */
public final class AssemKeyProviderF extends Lambda<String> implements Function0<String> {
    public final KClass owner;

    public AssemKeyProviderF(KClass owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public String invoke() {
        // Appends the name from Class.getName, so nested class Inner in app.ui.Outer puts
        // assem_app.ui.Outer$Inner in the builder.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(owner).getName()));
    }
}
