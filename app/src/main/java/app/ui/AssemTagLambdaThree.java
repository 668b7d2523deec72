/*
 * Returns a tag made of "assem_" and the fully qualified Java name of the host class; a host for
 * class p.Q produces "assem_p.Q".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class AssemTagLambdaThree extends Lambda implements Function0 {
    public final KClass host;

    public AssemTagLambdaThree(KClass host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Conversion through getJavaClass means nested classes appear with '$', as in
        // "assem_p.Q$R".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.host).getName()));
    }
}
