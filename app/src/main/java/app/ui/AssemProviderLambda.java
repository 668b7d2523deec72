/*
 * Zero-argument Kotlin function that returns the assem given at construction, so callers can fetch
 * it on demand through the Function0 interface.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemProviderLambda extends Lambda implements Function0 {

    public final ReusedUIAssem<? extends AssemState> assem;

    public AssemProviderLambda(ReusedUIAssem<? extends AssemState> assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return assem;
    }
}
