/*
 * Kotlin zero-argument function that builds a tag string by putting assem_ in front of the Java
 * class name of the KClass it holds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class TagNameSupplier extends Lambda implements Function0 {
    public final KClass type;

    public TagNameSupplier(KClass type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // For example, a KClass for com.x.Foo yields assem_com.x.Foo, and nested classes keep the
        // $ separator that getName returns.
        Class<?> cls = JvmClassMappingKt.getJavaClass(this.type);
        sb.append(cls.getName());
        return StringBuilderUtils.build(sb);
    }
}
