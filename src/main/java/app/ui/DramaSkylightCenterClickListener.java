/*
 * Click handler that passes 300 to its throttling base class. It builds the drama center deep link
 * with enter_from=homepage_series, routes to it when a router service exists, and then reports a
 * button click with the panel's current scrim subtitle.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.service.MiniDramaRouterService;

public final class DramaSkylightCenterClickListener extends ThrottledClickListener {
    public final DramaTopTabMainAssem viewModel;

    public DramaSkylightCenterClickListener(DramaTopTabMainAssem viewModel) {
        super(300L);
        this.viewModel = viewModel;
    }

    @Override
    public void onThrottledClick(View v) {
        // A null view turns the click into a no-op, so neither navigation nor reporting happens.
        if (v != null) {
            String schemaUrl = UriProtector.parse("aweme://paidcontent/drama/center").buildUpon()
                    .appendQueryParameter("enter_from", "homepage_series").toString();

            MiniDramaRouterService service = MiniDramaRouterHolder.getRouterService();

            // With no router service, navigation is skipped but the click is still reported below.
            if (service != null) {
                service.routeToDrama(schemaUrl, MapUtilsKt.emptyMap());
            }

            SeriesEventTracker tracker = SeriesEventTracker.INSTANCE;
            String scrimContent = this.viewModel.panel.getCurrentScrim().getSubtitle();
            SeriesEventReporter.reportSeriesTabCardClick(
                    null, "button", scrimContent, "all_series_default", ClickEventTags.pageName
            );
        }
    }
}
