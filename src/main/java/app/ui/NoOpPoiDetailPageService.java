/*
 * IPoiDetailPageService that returns null for every enter method, unlike PoiDetailPageServiceImpl,
 * which looks the value up in a map.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.poidetail.IPoiDetailPageService;

public final class NoOpPoiDetailPageService implements IPoiDetailPageService {
    @Override
    public final Integer getPoiDetailFeedClickIndex(String enterMethod) {
        return null;
    }
}
