/*
 * Builds a name of the form "assem_" followed by the fully qualified runtime class name of the
 * held AssemHost, recomputed on every no-argument invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

public final class AssemNameProviderC2 extends Lambda implements Function0 {
    public final AssemHost assemHost;

    public AssemNameProviderC2(AssemHost assemHost) {
        super(0);
        this.assemHost = assemHost;
    }

    @Override
    public Object invoke() {
        StringBuilder localBuilder = StringBuilderUtils.newBuilder();
        localBuilder.append("assem_");
        // getName gives the package-qualified name, so a host of class app.ui.X produces
        // "assem_app.ui.X".
        localBuilder.append(JvmClassMappingKt.getJavaClass(this.assemHost).getName());
        return StringBuilderUtils.build(localBuilder);
    }
}
