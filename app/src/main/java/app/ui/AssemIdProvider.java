/*
 * Zero-argument Kotlin function object that reads the Java class behind the stored KClass and
 * returns "assem_" followed by its binary name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * 生成 "assem_" + 类名 作为 Assem 的 ID
 */
public final class AssemIdProvider extends Lambda implements Function0 {
    public final KClass type;

    public AssemIdProvider(KClass type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("assem_");
        Class<?> assemClass = JvmClassMappingKt.getJavaClass(type);
        // getName returns the binary name, so a nested class Bar inside app.ui.Foo gives
        // "assem_app.ui.Foo$Bar".
        String name = assemClass.getName();
        newBuilder.append(name);
        return StringBuilderUtils.build(newBuilder);
    }
}
