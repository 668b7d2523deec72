/*
 * A zero-argument Kotlin function object that builds layout performance params only when invoked,
 * pairing the layout manager's Kotlin simple class name with a stored cost value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class LayoutPerformanceFactory extends Lambda implements Function0 {
    public final RecyclerView.LayoutManager layoutManager;
    public final long originCost;

    public LayoutPerformanceFactory(RecyclerView.LayoutManager layoutManager, long originCost) {
        // Arity zero tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.layoutManager = layoutManager;
        this.originCost = originCost;
    }

    @Override
    public Object invoke() {
        return new ListLayoutPerformanceParams(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(layoutManager.getClass()).getSimpleName(), originCost);
    }
}
