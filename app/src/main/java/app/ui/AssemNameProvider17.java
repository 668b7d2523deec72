/*
 * Supplies a name string built from the host's runtime class: "assem_" followed by the fully
 * qualified Java class name, so a host of class app.ui.Foo yields "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

public final class AssemNameProvider17 extends Lambda implements Function0 {
    public final AssemHost $this_resolveAssemName;

    public AssemNameProvider17(AssemHost assemHost) {
        super(0);
        this.$this_resolveAssemName = assemHost;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.$this_resolveAssemName).getName()));
    }
}
