/*
 * Function1 wrapper that forwards a clicked trending item to a trending search component; the base
 * class keeps the bound receiver and the reference metadata.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickTrendingReference extends FunctionReferenceBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Any argument that is not an EditEffectSearchTrendingItem fails here with
        // ClassCastException.
        EditEffectSearchTrendingItem item = (EditEffectSearchTrendingItem) arg;
        ((EditEffectSearchTrendingComponent) this.receiver).onTrendingItemClick(item);
        return Unit.INSTANCE;
    }

    public ClickTrendingReference(EditEffectSearchTrendingComponent editEffectSearchTrendingComponent) {
        // Arity 1 matches invoke's single argument; the component passed here becomes the receiver
        // that invoke casts and calls.
        super(1, editEffectSearchTrendingComponent, EditEffectSearchTrendingComponent.class, "clickTrending", "clickTrending(Lcom/ss/android/ugc/aweme/editeffect/search/middleware/trending/EditEffectSearchTrendingItem;)V", 0);
    }
}
