/*
 * Builds a right interaction area cache key when invoked, using params from ItemParamsProvider and
 * the captured component's item state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.right.InteractRightAreaComponent;

import kotlin.jvm.functions.Function0;

public final class RightAreaVideoParamsFallback extends LambdaBase implements Function0 {
    public final InteractRightAreaComponent component;

    public RightAreaVideoParamsFallback(InteractRightAreaComponent interactRightAreaComponent) {
        super(0);
        this.component = interactRightAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both inputs are read at invoke time, so the key follows the component's params and state
        // at the moment it is requested.
        Object params = ItemParamsProvider.provide(this.component);
        return VideoItemKeys.buildCacheKey((VideoItemParams) params, this.component.getItemState());
    }
}
