/*
 * Builds a tag on demand: each call to this zero-argument Kotlin function returns "assem_"
 * followed by the Java class name of the stored KClass.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider20 extends Lambda implements Function0 {
    public final KClass assemClass;

    @Override
    public Object invoke() {
        // The name is read at every call, so a KClass for class x.Y gives "assem_x.Y".
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemClass).getName()));
    }

    public AssemTagProvider20(KClass assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

}
