/*
 * Contract for a POI detail page host, built on ImagePickerBase: it exposes the detail params, the
 * page model and the page type. It also builds YMAL event params and sends a general report event
 * plus YMAL click and YMAL show events. Only signatures are declared here, so what each event
 * carries depends on the implementing class.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

import java.util.Map;

public interface PoiDetailLifecycleAware extends ImagePickerBase {
    YmalEventParams buildEventParams(boolean currentTab, String enterMethod, Aweme aweme, PoiListApi.PoiYMALModel classInfo);

    PoiDetailParams2 getDetailParams();

    PoiAnchorMobData getPageModel();

    @Override
    String getPageType();

    /**
     * The first parameter is typed Bundle despite its name, so implementations receive the event
     * data as a Bundle rather than a string.
     */
    void reportEvent(Bundle eventType, Aweme aweme, String moduleName, int installStatus, String traceId, String enterMethod, String enterBlock, int style, Map<String, String> extra, String carrierConfig);

    void sendYmalClick(boolean currentTab, String packageName, String mobilePageNum, String giftName, Aweme aweme, PoiListApi.PoiYMALModel classInfo);

    void sendYmalShow(String packageName, String mobilePageNum, Aweme aweme, PoiListApi.PoiYMALModel classInfo, PageFinder pageFinder);
}
