/*
 * Supplies a log tag on demand: each invoke returns "assem_" followed by the runtime class name of
 * the wrapped host, so a host of class a.B yields "assem_a.B".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

public final class AssemLogTagProvider extends Lambda implements Function0 {
    public final AssemHost assemInfo;

    public AssemLogTagProvider(AssemHost assembliesHost) {
        super(0);
        this.assemInfo = assembliesHost;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemInfo).getName()));
    }
}
