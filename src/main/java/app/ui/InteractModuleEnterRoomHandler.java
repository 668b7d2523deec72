/*
 * Callback that takes a feed list response, tries to enter the first live room of an interaction
 * module, and reports the outcome. A response falls into one of three cases: no feed items, a
 * first item without a room, or a usable first room. Each case sends one EnterRoomEndEvent with
 * the time elapsed since startTime. On success it logs the room ids and sends an enter_room
 * analytics event, then enters the room by the optimized or the plain path, depending on a
 * setting.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.OptimizeEnterRoomPipelineSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.feed.MGModuleInteraction;

public final class InteractModuleEnterRoomHandler extends LambdaBase implements Function1 {
   /**
    * startTime is subtracted from System.currentTimeMillis, so it must be on that clock; a value
    * taken 1000 ms earlier makes each report carry 1000.
    */
   public final long startTime;
   public final MGModuleInteraction mg;

   public InteractModuleEnterRoomHandler(long startTime, MGModuleInteraction mg) {
      super(1);
      this.startTime = startTime;
      this.mg = mg;
   }

   @Override
   public Object invoke(Object it) {
      {
         BaseListResponse it2 = (BaseListResponse) it;
         List<FeedItem> resList = it2.data;
         // useCache stays 0 throughout and is passed both to the analytics event and to the
         // optimized enter call.
         Integer useCache = 0;
         long currentTime;
         if (resList == null || resList.isEmpty()) {
            currentTime = System.currentTimeMillis() - startTime;
            String logId = it2.logId;
            // Reads it2.extra.message, so extra must be non-null here. An empty list with message
            // "x" gives "x, feedItems is empty".
            String errorMsg = StringBuilderPool.release(StringBuilderPool.acquire().append(it2.extra.message).append(", feedItems is ")
                  .append(resList == null ? "null" : resList.isEmpty() ? "empty" : "?"));
            // This failure is sent with code 32 and status "empty"; the success report below uses
            // 96.
            MultiGuestLogger.reportInteractModuleEnterRoomEnd(new EnterRoomEndEvent(32, currentTime, "top_module_room", "MultiTopLiveInteractModuleAssem#enterRoomByRealtimeData, but feedItems isNullOrEmpty", "empty", logId, errorMsg));
            MultiLiveEnterHelper.logError("MultiTopLiveInteractAssem", "topModuleAssem feedItems is empty, so return", null);
         } else {
            // A null first item and a first item with no room are both handled by the missing-room
            // branch.
            FeedItem talkRoomFeedItem = (FeedItem) ListUtils.getItem(0, resList);
            Room room = talkRoomFeedItem == null ? null : talkRoomFeedItem.getRoom();
            if (room == null) {
               currentTime = System.currentTimeMillis() - startTime;
               String logId2 = it2.logId;
               String errorMsg2 = StringBuilderPool.release(StringBuilderPool.acquire().append(it2.extra.message).append(", room: ")
                     .append(talkRoomFeedItem != null ? talkRoomFeedItem.getRoom() : null));
               MultiGuestLogger.reportInteractModuleEnterRoomEnd(new EnterRoomEndEvent(32, currentTime, "top_module_room", "MultiTopLiveInteractModuleAssem#enterRoomByRealtimeData, but roomId is null", "error", logId2, errorMsg2));
               MultiLiveEnterHelper.logError("MultiTopLiveInteractAssem", "topModuleAssem first roomID is null, so return", null);
            } else {
               long roomId = room.getId();
               String resId = talkRoomFeedItem.resId;
               ALogger.i("legolas", StringBuilderPool.release(StringBuilderPool.acquire().append("InteractModule first roomId is ").append(roomId)));
               String roomIdList = "";
               // The list is non-empty on this path, so the check passes. Ids are gathered only
               // from items whose room is non-null, which skips roomless items.
               if (resList.size() >= 1) {
                  ArrayList<Long> roomIds = new ArrayList<>(IterableUtils.sizeOrDefault(resList, 10));
                  for (FeedItem feedItem : resList) {
                     if (feedItem.getRoom() != null) {
                        roomIds.add(Long.valueOf(feedItem.getRoom().getId()));
                     }
                  }
                  ArrayList convertedIds = ListConverter.convert(roomIds);
                  // Only the first converted id is kept, and roomIdList becomes String.valueOf of
                  // the taken list. It becomes "null" when convert returns null.
                  roomIdList = String.valueOf(convertedIds != null ? ListUtils.take(convertedIds, 1) : null);
               }
               ALogger.i("legolas", StringBuilderPool.release(StringBuilderPool.acquire().append("InteractModule roomIdList is ").append(roomIdList)));
               String enterMethod = mg.name;
               EventLogBuilder event = LiveEventFactory.createEvent("livesdk_toplive_top_module_enter_room");
               event.putValue(useCache, "use_cache");
               event.putValue(enterMethod, "enter_method");
               event.send();
               Room finalTopRoom = talkRoomFeedItem.getRoom();
               // The optimized path runs only when the setting is on and the first room's id is
               // positive. A disabled setting, or an id of 0 or less, falls back to the plain
               // enterRoom call.
               boolean enableOptimization = OptimizeEnterRoomPipelineSetting.INSTANCE.enable();
               if (enableOptimization && finalTopRoom != null && finalTopRoom.getId() > 0L) {
                  MGModuleInteraction mGModuleInteraction = mg;
                  String str = mGModuleInteraction.name;
                  long j = mGModuleInteraction.innerFeedMgAggId;
                  List<FeedItem> list = resList;
                  // Every non-null room in the response, in list order, goes to the optimized call
                  // together with the first room.
                  ArrayList arrayList = new ArrayList();
                  for (FeedItem feedItem : list) {
                     Room room2 = feedItem.getRoom();
                     if (room2 != null) {
                        arrayList.add(room2);
                     }
                  }
                  MultiLiveEnterHelper.enterRoomOptimized(roomId, finalTopRoom, str, j, resId, true, null, roomIdList, null, null, arrayList, useCache, null, null, 13120);
               } else {
                  MultiLiveEnterHelper.enterRoom(roomId, roomIdList, mg.name, mg.innerFeedMgAggId, resId, true, null, null, 960);
               }
               // Success is reported once either enter call has returned, with the elapsed time
               // measured again from startTime.
               long currentTime2 = System.currentTimeMillis() - startTime;
               String logId3 = it2.logId;
               MultiGuestLogger.reportInteractModuleEnterRoomEnd(new EnterRoomEndEvent(96, currentTime2, "top_module_room", "MultiTopLiveInteractModuleAssem#enterRoomByRealtimeData, success", "success", logId3, null));
            }
         }
         // All three cases return Unit, so failures show only in logs and events, not in the
         // return value.
         return Unit.INSTANCE;
      }
   }
}
