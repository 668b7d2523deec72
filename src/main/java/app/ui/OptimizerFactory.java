/*
 * Zero-argument function that builds a RecyclerOptimizer from the adapter's recycler view and cell
 * count data, passing the adapter itself as the lifecycle owner.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerAdapter;

import kotlin.jvm.functions.Function0;

public final class OptimizerFactory extends Lambda implements Function0 {
    public final PowerAdapter adapter;

    public OptimizerFactory(PowerAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        return new RecyclerOptimizer(adapter.recyclerView, adapter.cellCountData, adapter);
    }
}
