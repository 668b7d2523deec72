/*
 * A zero-argument function that builds a tag string: the fixed prefix "assem_" followed by the
 * fully qualified runtime class name of the host object stored at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

public final class AssemTagProvider6 extends Lambda implements Function0 {
    public final AssemHost host;

    public AssemTagProvider6(AssemHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("assem_");
        sb.append(JvmClassMappingKt.getJavaClass(this.host).getName());
        return StringBuilderUtils.build(sb);
    }
}
