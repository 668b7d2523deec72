/*
 * Tab factory for the top live tab. Its item comes from an icon service held in a deferred value,
 * and that service may be absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.ILiveIconOutService;

public final class LiveIconComponent extends BaseTabFactory {

    /**
     * The provider is wrapped by LazyFactory.lazy, and getTabItem reads the value on each call.
     */
    public final DeferredValue service = LazyFactory.lazy(new LiveIconOutServiceProvider());

    @Override // app.ui.BaseTabFactory
    public final TabType getTabType() {
        return TabType.TOP_LIVE;
    }

    @Override // app.ui.BaseTabFactory
    public final TabItem getTabItem() {
        ILiveIconOutService value = (ILiveIconOutService) this.service.getValue();
        if (value != null) {
            return value.getIconTabItem();
        }
        // Null when no service is available, so callers must handle a tab with no item.
        return null;
    }
}
