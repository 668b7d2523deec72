/*
 * Builds a top business area cache key on demand from the captured component alone: it fetches the
 * params through ItemParamsProvider, then combines them with the component's item state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.biz.BizTopAreaComponent;

import kotlin.jvm.functions.Function0;

public final class BizTopAreaParamsFallbackProvider extends LambdaBase implements Function0 {
    public final BizTopAreaComponent component;

    public BizTopAreaParamsFallbackProvider(BizTopAreaComponent bizTopAreaComponent) {
        super(0);
        this.component = bizTopAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The params are looked up on every call and cast to VideoItemParams; a result of any
        // other type throws ClassCastException.
        Object params = ItemParamsProvider.provide(this.component);
        return VideoItemKeys.buildCacheKey((VideoItemParams) params, this.component.getItemState());
    }
}
