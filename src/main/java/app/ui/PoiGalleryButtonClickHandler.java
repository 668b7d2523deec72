/*
 * Handles a gallery button tap. It reports a click event built from the chain value and the
 * activity's tracking parameters, then opens the stored route from the activity.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity;

import java.util.Map;
import java.util.Set;

public final class PoiGalleryButtonClickHandler extends BaseClickListener {
    public final PoiGalleryActivity activity;
    public final String bcmChain;
    public final String routeUrl;

    @Override
    public final void onSingleClick(View view) {
        InnerDetailTracker innerDetailTracker = InnerDetailTracker.INSTANCE;
        // Both holders are read on every click, so the event carries their current values.
        Map map = (Map) this.activity.mobParams.getValue();
        PageFinder pageFinder = (PageFinder) this.activity.pageFinder.getValue();
        innerDetailTracker.getClass();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        ParamUtils.putParam(paramsBuilder, "bcm_chain", this.bcmChain);
        // Each map value is turned into text with String.valueOf, so a null value is sent as the
        // text null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ParamUtils.putParam(paramsBuilder, (String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        EventReporter.INSTANCE.getClass();
        EventReporter.report("ttls_inner_detail_page_btn_click", paramsBuilder.params, new PageFinderExtData(pageFinder));
        // The route opens only after reporting returns, so an exception from reporting stops
        // navigation.
        SmartRouter.buildRoute(this.activity, this.routeUrl).open();
    }

    public PoiGalleryButtonClickHandler(String str, PoiGalleryActivity poiGalleryActivity, String str2) {
        this.bcmChain = str;
        this.activity = poiGalleryActivity;
        this.routeUrl = str2;
    }
}
