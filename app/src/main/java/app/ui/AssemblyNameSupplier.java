/*
 * Zero-argument Kotlin function that builds a string key from a stored KClass. On each call it
 * takes the Java class of that KClass and prefixes its fully qualified name with "assem_". Nothing
 * is cached, so every call builds a new string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyNameSupplier extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemblyNameSupplier(KClass as) {
        super(0);
        assemType = as;
    }

    @Override
    public Object invoke() {
        Class type = JvmClassMappingKt.getJavaClass(assemType);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // getName gives the binary name, so the KClass of java.lang.String yields
        // "assem_java.lang.String".
        sb.append("assem_").append(type.getName());
        return StringBuilderUtils.build(sb);
    }
}
