/*
 * Lazily builds a tag string from the prefix "assem_" and the Java class name of the stored Kotlin
 * class; a host for class a.b.C yields "assem_a.b.C".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class AssemTagLambdaFour extends Lambda implements Function0 {
    public final KClass host;

    public AssemTagLambdaFour(KClass host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The KClass is turned into its java.lang.Class first, so getName returns the binary name,
        // with '$' separating nested classes.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.host).getName()));
    }
}
