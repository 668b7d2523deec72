/*
 * Builds a new key string on each call: the prefix "assem_" followed by the Java class name of the
 * captured KClass. For example, class a.b.C gives "assem_a.b.C".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemNameProvider5 extends Lambda implements Function0 {
    public final KClass type;

    public AssemNameProvider5(KClass assemType) {
        super(0);
        this.type = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_");
        return StringBuilderUtils.build(builder.append(JvmClassMappingKt.getJavaClass(this.type).getName()));
    }
}
