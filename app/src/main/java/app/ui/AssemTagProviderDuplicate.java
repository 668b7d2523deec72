/*
 * Returns a string tag when invoked: the text "assem_" joined with the Java class name of the
 * KClass that was passed to the constructor.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemTagProviderDuplicate extends Lambda implements Function0 {
    public final KClass assemClass;

    @Override
    public Object invoke() {
        // Example: a KClass whose Java class is p.Q yields "assem_p.Q".
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemClass).getName()));
    }

    public AssemTagProviderDuplicate(KClass assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

}
