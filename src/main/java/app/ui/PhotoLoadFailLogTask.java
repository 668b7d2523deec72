/*
 * Keeps a bounded, newest-first list of photo load failure event names in Keva under
 * key_photo_load_fail_event as a JSON string array. updateEventRepo reads the stored text, parses
 * it, puts this name at the front if absent, trims to a setting-controlled maximum and writes the
 * list back; run wraps this in a trace section and the exception filter.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PhotoLoadFailLogTask implements Runnable {
   public final String eventName;

   public PhotoLoadFailLogTask(String eventName) {
      this.eventName = eventName;
   }

   public final void updateEventRepo() {
      String stored = ((Keva)PhotoLoadFailRepo.keva.getValue()).getString("key_photo_load_fail_event", "");
      // Null or empty stored text skips parsing and writes a one-element list holding only this
      // event.
      if (stored != null && stored.length() != 0) {
         Object events;
         try {
            // Copying into an ArrayList makes the list growable, since Arrays.asList returns a
            // fixed-size view.
            events = new ArrayList(Arrays.asList((String[])JsonUtils.fromJson(String[].class, stored)));
         } catch (JsonSyntaxException syntaxException) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            String message = syntaxException.getMessage();
            builder = builder.append("appendMobParam for photomode fail JsonSyntaxException: ");
            if (message == null) {
               message = "unknown";
            }

            StringBuilderUtils.log(builder.append(message));
            // A parse failure drops the old history and starts from an empty list, which is then
            // saved holding just this event.
            events = new ArrayList();
         } catch (Exception exception) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            String message = exception.getMessage();
            builder = builder.append("appendMobParam for photomode fail exception: ");
            if (message == null) {
               message = "unknown";
            }

            StringBuilderUtils.log(builder.append(message));
            events = new ArrayList();
         }

         // A name already present is neither moved nor duplicated, and the stored value is left
         // untouched.
         if (!((List)events).contains(this.eventName)) {
            ListProtector.add((List)events, 0, this.eventName);
            int size = ((List)events).size();
            SettingsManager.LIZLLL().getClass();
            // The maximum comes from settings with a default of 5.
            int maxCount = SettingsManager.LJ("record_photo_load_fail_log_max_count", 5);
            int limit = 0;
            // Negative settings clamp the limit to 0.
            if (maxCount >= 0) {
               limit = maxCount;
            }

            // Keep the log bounded by dropping the oldest entry.
            if (size > limit) {
               // One item is removed per call: with limit 5, five stored names plus the new one
               // give size 6, and the last, oldest name is dropped to leave 5.
               ListUtils.removeLastItem((List)events);
            }

            ((Keva)PhotoLoadFailRepo.keva.getValue()).storeString("key_photo_load_fail_event", JsonUtils.toJson(events));
         }
      } else {
         ((Keva)PhotoLoadFailRepo.keva.getValue()).storeString("key_photo_load_fail_event", JsonUtils.toJson(Collections.singletonList(this.eventName)));
      }

   }

   @Override
   public void run() {
      TraceSection.begin("PhotoModeFeedbackLog@42dd.updateEventRepo$1");

      try {
         this.updateEventRepo();
      } catch (Throwable throwable) {
         if (!ExceptionFilter.shouldIgnore(throwable)) {
            throw throwable;
         }
      }

      TraceSection.end("PhotoModeFeedbackLog@42dd.updateEventRepo$1");
   }
}
