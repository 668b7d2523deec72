/*
 * Wraps a raw data map as a mall item, exposing the inherited item info, attachments and track
 * state, and packaging them for a bridge call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Mall item backed by a raw data map.
 */
public final class MixMallItemWrapper extends MixMallItem implements MixMallItemInfoProvider {
   public final Map<String, Object> dataMap;
   public int position;

   public MixMallItemWrapper(Map<String, ? extends Object> data) {
      // Keeps the caller's map itself under an unchecked cast, so later changes through either
      // reference are shared.
      this.dataMap = (Map<String, Object>) data;
   }

   @Override
   public final ECMixMallItemInfoDTO getItemInfo() {
      return this.itemInfo;
   }

   @Override
   public final Map<String, Object> getItemData() {
      return this.attachments;
   }

   @Override
   public final TrackState getItemState() {
      return this.itemState;
   }

   @Override
   public final Map<String, Object> getTrackingParams() {
      return this.dataMap;
   }

   public final Map<String, Object> toBridgeMap(PageStructure pageStructure) {
      // Result shape: {data: {data: dataMap, item_data: attachments, extra: extraParams},
      // globalContext, traceParams}, where the last two are function objects over the page
      // structure and over this item.
      Map itemMap = MapUtilsKt.toMap(new Pair[]{new Pair<>("data", this.dataMap), new Pair<>("item_data", this.attachments), new Pair<>("extra", this.extraParams)});
      HashMap wrapped = MapUtilsKt.hashMapOf(new Pair<>("data", itemMap));
      HashMap bridgeMap = new LinkedHashMap<>(wrapped);
      bridgeMap.put("globalContext", new GetResourceFunction(pageStructure));
      bridgeMap.put("traceParams", new GetCacheFunction(this));
      return bridgeMap;
   }
}
