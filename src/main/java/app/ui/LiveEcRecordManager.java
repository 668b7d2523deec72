/*
 * Keeps two bounded, ordered histories of live room visits, one for full room entries and one for
 * previews, and serialises them to JSON. Callers pass a string map of event params;
 * parseLiveActionInfo turns it into a LastLiveActionInfo, and addRecord appends it under its room
 * ID, moving a repeated room to the newest end and evicting the oldest entry once the configured
 * maximum count is reached. Each history is a LinkedList of room IDs giving order plus a HashMap
 * from room ID to record, and the synchronized helpers keep the two in step. Recording is skipped
 * while the enable setting is off. buildLastLiveActionJson builds the same params from an
 * EnterRoomConfig and returns one record as JSON.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.utils.LastLiveActionInfo;
import com.bytedance.android.livesdk.livesetting.other.EnableLiveEcRecordsSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveEcRecordFromRoomType;
import com.bytedance.android.livesdk.livesetting.other.LiveEcRecordsMaxCountSetting;
import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LiveEcRecordManager implements LiveEcRecordStore {
   public static final LiveActionPlaceholder Companion = new LiveActionPlaceholder();
   /**
    * Single shared instance, created by LiveEcRecordManagerCreator on first access in synchronized
    * lazy mode.
    */
   public static final DeferredValue<LiveEcRecordManager> lazyInstance;
   /**
    * Room IDs of full entries, oldest first; each ID has its record in infos under the same key.
    */
   public final LinkedList<Long> roomIds = new LinkedList();
   public final HashMap<Long, LastLiveActionInfo> infos = new HashMap();
   /**
    * Same ID-list and record-map pair for preview visits, kept apart from full entries.
    */
   public final LinkedList<Long> previewRoomIds = new LinkedList();
   public final HashMap<Long, LastLiveActionInfo> previewInfos = new HashMap();

   static {
      lazyInstance = LazyFactory.create(LazyMode.SYNCHRONIZED, new LiveEcRecordManagerCreator());
   }

   public LiveEcRecordManager() {
      // Registers an account change observer with the host user service, passing this manager to
      // it.
      ServiceLocator.get(IHostUser.class).observeAccountChange(new AccountChangeObserver(this));
   }

   @Override
   public final String toPreviewJson() {
      // Records come out oldest first, in previewRoomIds order.
      List<LastLiveActionInfo> records = this.collectInfos(this.previewRoomIds, this.previewInfos);
      return GsonProtectorUtils.toJson(OutreachGsonHolder.gson, records);
   }

   @Override
   public final String toJson() {
      // Records come out oldest first, in roomIds order.
      List<LastLiveActionInfo> records = this.collectInfos(this.roomIds, this.infos);
      return GsonProtectorUtils.toJson(OutreachGsonHolder.gson, records);
   }

   @Override
   public final void record(Map<String, String> params) {
      // The setting is read on every call, so a change takes effect at once; params without a
      // parseable room_id are dropped.
      if ((Boolean)EnableLiveEcRecordsSetting.INSTANCE.getValue()) {
         LastLiveActionInfo info = parseLiveActionInfo(params);
         if (info != null) {
            this.addRecord(info, this.roomIds, this.infos);
         }
      }

   }

   @Override
   public final void recordPreview(Map<String, String> params) {
      if ((Boolean)EnableLiveEcRecordsSetting.INSTANCE.getValue()) {
         LastLiveActionInfo info = parseLiveActionInfo(params);
         if (info != null) {
            this.addRecord(info, this.previewRoomIds, this.previewInfos);
         }
      }

   }

   @Override
   public final void updatePreviewDuration(long roomId, long duration) {
      // Only a positive room ID that already has a record in infos is updated, and the record's
      // place in the history does not change.
      if ((Boolean)EnableLiveEcRecordsSetting.INSTANCE.getValue() && roomId > 0L) {
         LastLiveActionInfo info = this.infos.get(roomId);
         if (info != null) {
            info.previewDuration = duration;
         }
      }

   }

   /**
    * Walks ids in order and maps each to its record, skipping IDs with no record, so the result is
    * oldest first. Being synchronized like addRecord, it cannot run while addRecord is changing
    * the list and map.
    */
   public final synchronized List<LastLiveActionInfo> collectInfos(LinkedList<Long> ids, HashMap<Long, LastLiveActionInfo> records) {
      LinkedList<LastLiveActionInfo> result = new LinkedList<>();
      Iterator<Long> iterator = ids.iterator();

      while(iterator.hasNext()) {
         LastLiveActionInfo info = records.get(((Number)iterator.next()).longValue());
         if (info != null) {
            result.add(info);
         }
      }

      return result;
   }

   public final synchronized void addRecord(LastLiveActionInfo info, LinkedList<Long> ids, HashMap<Long, LastLiveActionInfo> records) {
      long roomId = info.roomId;
      // Room IDs of 0 or less are ignored without any change.
      if (roomId > 0L) {
         int fromRoomType = ((Number)LiveEcRecordFromRoomType.INSTANCE.getValue()).intValue();
         boolean empty = false;
         // Only e-commerce rooms are recorded in this mode
         if (fromRoomType == 1) {
            // A null isEcom counts as not e-commerce too, so only a value of exactly 1 gets past
            // this check.
            Long isEcom = info.isEcom;
            if (isEcom == null || isEcom != 1L) {
               return;
            }
         }

         // A room already present is removed first so that re-adding it puts it at the newest end
         // instead of holding it twice.
         if (ids.contains(roomId)) {
            ids.remove(Long.valueOf(roomId));
            records.remove(Long.valueOf(roomId));
         }

         // An empty list skips the size check below, so even a maximum of 0 keeps one entry: the
         // first add finds the list empty, and each later add evicts the one entry before adding.
         if (!ids.isEmpty()) {
            empty = false;
         } else {
            empty = true;
         }

         // Drop the oldest record once the limit is reached
         if (!empty && ids.size() >= ((Number)LiveEcRecordsMaxCountSetting.INSTANCE.getValue()).intValue()) {
            // With a maximum of 3 and IDs [5, 7, 9], adding 11 removes 5 and its record, leaving
            // [7, 9, 11]; re-adding 9 instead first shrinks the list to [5, 7], so nothing is
            // evicted and the result is [5, 7, 9].
            records.remove(ids.removeFirst());
         }

         ids.add(roomId);
         records.put(roomId, info);
      }

   }

   /**
    * Returns null for a null map, a missing room_id, or a room_id for which
    * NumberParser.parseLongOrNull gives null; every other field is optional and keeps its default
    * when missing or unparseable.
    */
   public static LastLiveActionInfo parseLiveActionInfo(Map params) {
      if (params == null) {
         return null;
      } else {
         // Starts from default values that the parsed fields below overwrite.
         LastLiveActionInfo info = new LastLiveActionInfo(0L, "", null, null, null, null, null);
         String value = (String)params.get("room_id");
         if (value != null) {
            Long parsed = NumberParser.parseLongOrNull(value);
            if (parsed != null) {
               info.roomId = parsed.longValue();
               // entrance joins enter_from_merge, enter_method and action_type in that order with
               // '#', so feed, click and enter give feed#click#enter.
               info.entrance = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String)params.get("enter_from_merge")).append('#').append((String)params.get("enter_method")).append('#').append((String)params.get("action_type")));
               value = (String)params.get("anchor_id");
               if (value != null) {
                  parsed = NumberParser.parseLongOrNull(value);
                  if (parsed != null) {
                     info.authorId = parsed.longValue();
                  }
               }

               value = (String)params.get("duration");
               if (value != null) {
                  parsed = NumberParser.parseLongOrNull(value);
                  if (parsed != null) {
                     info.duration = parsed.longValue();
                  }
               }

               value = (String)params.get("is_ecom");
               if (value != null) {
                  parsed = NumberParser.parseLongOrNull(value);
                  if (parsed != null) {
                     // addRecord compares this against 1 when the room type setting asks for
                     // e-commerce rooms only.
                     info.isEcom = parsed.longValue();
                  }
               }

               value = (String)params.get("current_product_id");
               if (value != null) {
                  parsed = NumberParser.parseLongOrNull(value);
                  if (parsed != null) {
                     info.currentProductId = parsed.longValue();
                  }
               }

               return info;
            }
         }

         return null;
      }
   }

   /**
    * Maps an EnterRoomConfig onto the same param keys parseLiveActionInfo reads, then parses and
    * serialises the single result without adding it to either history. With a null config the map
    * stays empty, parsing returns null because room_id is missing, and the empty-string fallback
    * is returned.
    */
   public static final String buildLastLiveActionJson(EnterRoomConfig config) {
      HashMap<String, String> params = new HashMap<>();
      if (config != null) {
         // room_id is written whenever config is non-null.
         params.put("room_id", String.valueOf(config.mRoomsData.roomId));
         String userId = config.mRoomsData.userId;
         if (userId != null) {
            params.put("anchor_id", userId);
         }

         String enterFromMerge = config.mRoomsData.enterFromMerge;
         if (enterFromMerge != null) {
            params.put("enter_from_merge", enterFromMerge);
         }

         String enterMethod = config.mRoomsData.enterMethod;
         if (enterMethod != null) {
            params.put("enter_method", enterMethod);
         }

         String actionType = config.mRoomsData.actionType;
         if (actionType != null) {
            params.put("action_type", actionType);
         }

         Boolean hasCommerceGoods = config.mRoomsData.hasCommerceGoods;
         if (hasCommerceGoods != null) {
            // true becomes 1 and false 0, the numeric form parseLiveActionInfo reads into isEcom.
            params.put("is_ecom", hasCommerceGoods.booleanValue() ? "1" : "0");
         }

         CommerceStruct commerceStruct = config.mRoomsData.commerceStruct;
         if (commerceStruct != null) {
            String oecInitDataString = commerceStruct.getOecInitDataString();
            if (oecInitDataString != null) {
               try {
                  JSONObject object = new JSONObject(oecInitDataString);
                  // org.json's optString gives an empty string for a missing key, so the length
                  // checks cover both an absent and an empty value.
                  String productId = object.optString("pop_product_id");
                  // Fall back to the nested product object
                  if (productId.length() == 0) {
                     String popProduct = object.optString("pop_product");
                     if (popProduct.length() > 0) {
                        // pop_product holds a JSON string that is parsed again to reach
                        // product_id.
                        productId = new JSONObject(popProduct).optString("product_id");
                     }
                  }

                  if (productId.length() > 0) {
                     params.put("current_product_id", productId);
                  }
               } catch (Throwable e) {
                  // Malformed commerce data leaves the product id out
               }
            }
         }
      }

      LastLiveActionInfo info = parseLiveActionInfo(params);
      if (info != null) {
         return GsonProtectorUtils.toJson(OutreachGsonHolder.gson, info);
      }

      return "";
   }
}
