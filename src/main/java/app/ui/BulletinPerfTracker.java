/*
 * Times bulletin posts by item id: startPerf opens a PostBulletinPerfEvent for an item, and
 * endPerf closes and reports it. perfEvents holds one event per id and reuses it for later posts,
 * so the start and end calls for a post must carry items with the same id.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BulletinPerfTracker {
   public static final BulletinPerfTracker INSTANCE = new BulletinPerfTracker();
   public static final Map<Long, PostBulletinPerfEvent> perfEvents = new LinkedHashMap<>();

   public static void startPerf(BulletinBaseItem item, String channelId) {
      if (item != null) {
         Long id = item.getId();
         if (id != null) {
            long idValue = id;
            Long key = idValue;
            // Creates an event only for a new id; an existing one is reset and reused.
            if (perfEvents.get(key) == null) {
               perfEvents.put(idValue, new PostBulletinPerfEvent());
            }

            PostBulletinPerfEvent event = perfEvents.get(idValue);
            if (event != null) {
               event.reset();
               // Both timers start, and the item and channel are stored, only if the event is
               // ready after reset.
               if (event.isReady()) {
                  event.postTimer.start();
                  event.mockPostTimer.start();
                  event.bulletinItem = item;
                  event.channelId = channelId;
               }
            }
         }
      }

   }

   public static void endPerf(BulletinBaseItem item, int sendStatus, BulletinBaseItem sentItem, int isResend) {
      Long id = item != null ? item.getId() : null;
      // A null item or id finds no event, because startPerf never stores a null key, so the call
      // does nothing.
      PostBulletinPerfEvent event = perfEvents.get(id);
      if (event != null && event.isStarted()) {
         event.sendStatus = sendStatus;
         event.isResend = isResend;
         // The sent item is kept only for status 1, which is when report adds message_id.
         if (sendStatus == 1) {
            event.sentItem = sentItem;
         }

         event.postTimer.stop();
         EventTimer mockTimer = event.mockPostTimer;
         // ends the mock post timer now unless it has already ended
         if (mockTimer.endTime == 0L) {
            mockTimer.endTime = System.currentTimeMillis();
         }

         event.report();
      }

   }
}
