/*
 * Function0 lambda holding one KClass; invoke converts it to its Java class and returns "assem_"
 * joined with that class's fully qualified name, building a fresh string on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTagSupplierC2 extends Lambda implements Function0 {
    public final KClass assemType;

    public AssemTagSupplierC2(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        // 构建并返回完整的标签字符串
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("assem_")
                        .append(JvmClassMappingKt.getJavaClass(assemType).getName())
        );
    }
}
