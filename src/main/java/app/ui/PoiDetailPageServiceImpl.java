/*
 * Looks up the feed click index for an enter method in the shared PoiStringIntegerMap entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.poidetail.IPoiDetailPageService;

import java.util.LinkedHashMap;

public final class PoiDetailPageServiceImpl implements IPoiDetailPageService {

    @Override
    public final Integer getPoiDetailFeedClickIndex(String enterMethod) {
        // A null enterMethod and a key missing from the map both yield null; the cast expects
        // entries to be a LinkedHashMap.
        return enterMethod != null ? (Integer) ((LinkedHashMap) PoiStringIntegerMap.entries).get(enterMethod) : null;
    }
}
