/*
 * Sets the component's current Aweme, applies the ad filter for the host activity and detail
 * parameters, signals that the current Aweme changed, and then binds it to the page.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DetailAwemeSyncHandlerCopy implements AwemeChangeListener2 {

    public final DetailPageComponent component;

    public DetailAwemeSyncHandlerCopy(DetailPageComponent component) {
        this.component = component;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        // Assigned before the filter call, which takes its Aweme from this field.
        component.currentAweme = aweme;
        AdFilter3 filter = AdFilter3.INSTANCE;
        HostActivity activity = component.getActivity();
        filter.applyFilter(activity, component.currentAweme, component.detailParams);
        component.onCurrentAwemeUpdated();
        component.bindAweme(aweme);
    }
}
