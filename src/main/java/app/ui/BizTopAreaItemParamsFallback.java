/*
 * Builds a cache key on demand for the top business area from item params and a component, both
 * captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.biz.BizTopAreaComponent;

import kotlin.jvm.functions.Function0;

public final class BizTopAreaItemParamsFallback extends LambdaBase implements Function0 {
    public final VideoItemParams params;
    public final BizTopAreaComponent component;

    public BizTopAreaItemParamsFallback(VideoItemParams videoItemParams, BizTopAreaComponent bizTopAreaComponent) {
        super(0);
        this.params = videoItemParams;
        this.component = bizTopAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The params are fixed but the component's item state is read on each invoke, so two calls
        // can give different keys if the state changes between them.
        return VideoItemKeys.buildCacheKey(this.params, this.component.getItemState());
    }
}
