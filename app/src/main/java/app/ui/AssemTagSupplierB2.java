/*
 * Each call to invoke returns a new String made of the "assem_" prefix and the binary JVM name of
 * assemType, so a nested class Outer.Inner in app.ui gives "assem_app.ui.Outer$Inner".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplierB2 extends Lambda implements Function0 {

    public final KClass assemType;

    public AssemTagSupplierB2(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemType).getName()));
    }
}
