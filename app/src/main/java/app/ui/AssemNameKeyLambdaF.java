/*
 * Zero-argument Kotlin function that returns "assem_" joined to the Java class name of the stored
 * KClass, building the string again on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class AssemNameKeyLambdaF extends Lambda implements Function0 {

    public final KClass type;

    @Override
    public Object invoke() {
        // E.g. a type whose Java class is java.lang.String yields "assem_java.lang.String".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.type).getName()));
    }

    public AssemNameKeyLambdaF(KClass type) {
        super(0);
        this.type = type;
    }
}
