/*
 * Zero-argument factory returning a new ReusedViewModelStoreOwner over the captured container on
 * each invoke; the owners differ but share that container.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemReusedContainer;

import kotlin.jvm.functions.Function0;

public final class ReusedViewModelStoreFactory extends LambdaBase implements Function0 {
    public final AssemReusedContainer container;

    @Override
    public final Object invoke() {
        return new ReusedViewModelStoreOwner(this.container);
    }

    public ReusedViewModelStoreFactory(AssemReusedContainer assemReusedContainer) {
        this.container = assemReusedContainer;
        super(0);
    }
}
