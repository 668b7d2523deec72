/*
 * Keeps the detail page component in step with a new current Aweme: it stores the Aweme, runs the
 * ad filter with the host activity and detail parameters, notifies the component and then binds
 * the Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DetailAwemeSyncHandler implements AwemeChangeListener2 {

    public final DetailPageComponent component;

    public DetailAwemeSyncHandler(DetailPageComponent component) {
        this.component = component;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        // Must be set first, because the filter call below reads component.currentAweme rather
        // than the argument.
        component.currentAweme = aweme;
        AdFilter3 filter = AdFilter3.INSTANCE;
        HostActivity activity = component.getActivity();
        filter.applyFilter(activity, component.currentAweme, component.detailParams);
        component.onCurrentAwemeUpdated();
        component.bindAweme(aweme);
    }
}
