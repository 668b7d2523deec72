/*
 * Builds a tag name when invoked: the stored Kotlin class is mapped to its Java class, and the
 * result is "assem_" plus that class's fully qualified name, so a class Foo in package com.example
 * gives "assem_com.example.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagNameFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        sb.append(JvmClassMappingKt.getJavaClass(assemClass).getName());
        return StringBuilderUtils.build(sb);
    }

    public final KClass assemClass;

    public AssemTagNameFactory(KClass assemType) {
        super(0);
        this.assemClass = assemType;
    }
}
