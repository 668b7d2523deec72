/*
 * Converts discovery cards into PoiCardItem wrappers one for one, keeping their order.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;

import java.util.ArrayList;
import java.util.List;

public final class PoiDiscoveryCardMapper {
  public static final List<PoiCardItem> toCardItems(List<PoiDiscoveryCard> list) {
    // Capacity comes from collectionSizeOrDefault with 10 as the fallback; a null list cannot
    // pass, since the loop would throw.
    ArrayList<PoiCardItem> destination = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
    for (PoiDiscoveryCard card : list) {
      destination.add(new PoiCardItem(card));
    }
    return destination;
  }
}
