/*
 * Handles gallery page selection in three steps. It moves the dot indicator, reports a multi-photo
 * slide event when inner-page data is present, and then posts a scroll tracking event with the
 * previous and new image URL and index. The shared int holder carries the last selected index
 * between calls, so whatever it holds before the first call is reported as the previous index.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GalleryPageChangeListener2 implements LiveRoomPageListener {
    public final PoiGalleryActivity activity;
    /**
     * Shared mutable index. Each selection reads it as the previous page and then overwrites it
     * with the new page.
     */
    public final IntHolder indexRef;

    public GalleryPageChangeListener2(PoiGalleryActivity poiGalleryActivity, IntHolder intHolder) {
        this.activity = poiGalleryActivity;
        this.indexRef = intHolder;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        PoiDotIndicatorView poiDotIndicatorView = this.activity.indicator;
        // The indicator may be absent; the tracking below still runs.
        if (poiDotIndicatorView != null) {
            poiDotIndicatorView.setSelectedIndex(i);
        }
        // Inner-page data sits in a value holder that can be empty, and no slide event is reported
        // in that case.
        PoiInnerPageMobData poiInnerPageMobData = (PoiInnerPageMobData) this.activity.innerPageData.getValue();
        if (poiInnerPageMobData != null) {
            PoiGalleryActivity poiGalleryActivity = this.activity;
            // mask 8: the fourth argument takes its default value
            PoiEvents.slidePoiMultiPhoto$default(PoiEvents.INSTANCE, poiInnerPageMobData.poiId, poiInnerPageMobData.collectInfo, poiInnerPageMobData.moduleName, null, (Map) poiGalleryActivity.mobParams.getValue(), (PageFinder) poiGalleryActivity.pageFinder.getValue(), 8);
        }
        // The old value is read before it is overwritten, so the event gets both indexes. For
        // example, moving from page 2 to page 3 posts pre_index 2 and next_index 3.
        int i2 = this.indexRef.element;
        this.indexRef.element = i;
        HashMap hashMap = new HashMap();
        // An index outside the URL list yields null, which is replaced by an empty string so the
        // JSON always carries a string.
        Object orNull = ListUtils17.getOrNull(i2, this.activity.getImageUrls());
        if (orNull == null) {
            orNull = "";
        }
        hashMap.put("pre_image_url", orNull);
        Object orNull2 = ListUtils17.getOrNull(i, this.activity.getImageUrls());
        hashMap.put("next_image_url", orNull2 == null ? "" : orNull2);
        hashMap.put("pre_index", Integer.valueOf(i2));
        hashMap.put("next_index", Integer.valueOf(i));
        // The timestamp is taken at post time, in epoch milliseconds.
        EventBus13.post(new TrackedEvent(System.currentTimeMillis(), new JsonParams3(new JSONObject(hashMap)), "ttls_gallery_scroll"));
    }
}
