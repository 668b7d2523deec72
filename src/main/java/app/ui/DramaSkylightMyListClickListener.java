/*
 * Throttled click handler for the my-list button. It routes to the drama my-list deep link with
 * enter_from=homepage_series when a router service exists, then reports a button click labelled
 * history_default with the scrim subtitle.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.minidrama.tab.v2.skylight.DramaSkylightAssem;
import com.ss.android.ugc.aweme.service.MiniDramaRouterService;

public final class DramaSkylightMyListClickListener extends ThrottledClickListener {
    public final DramaSkylightAssem skylightAssem;

    public DramaSkylightMyListClickListener(DramaSkylightAssem skylightAssem) {
        super(300L);
        this.skylightAssem = skylightAssem;
    }

    @Override
    public void onThrottledClick(View v) {
        if (v != null) {
            String schemaUrl = UriProtector.parse("aweme://paidcontent/drama/mylist").buildUpon()
                    .appendQueryParameter("enter_from", "homepage_series").toString();
            MiniDramaRouterService service = MiniDramaRouterHolder.getRouterService();
            // Routing is skipped when no service is available; the report below still runs.
            if (service != null) {
                service.routeToDrama(schemaUrl, MapUtilsKt.emptyMap());
            }

            SeriesEventTracker tracker = SeriesEventTracker.INSTANCE;
            ScrimController ctrl = this.skylightAssem.getScrimController();
            // getScrimController may return null, so the subtitle falls back to null instead of
            // throwing.
            String scrimContent = ctrl != null ? ctrl.getSubtitle() : null;
            SeriesEventReporter.reportSeriesTabCardClick(null, "button", scrimContent, "history_default", ClickEventTags.pageName);
        }
    }
}
