/*
 * Tracks one bulletin creation page visit in static state shared by every instance: three timers,
 * the entry method, a create state, the last clicked view and two ordered maps of extra
 * parameters. onEnterPage and the setters feed this state only while the page is active.
 * setCreateState stops the timers and sends the event, and reset restores every default for the
 * next visit.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BulletinCreatePageEvent extends BaseEvent<BulletinCreatePageEvent> {
   public static boolean isFromEnterClick;
   public static final BulletinCreatePageEvent INSTANCE = new BulletinCreatePageEvent();
   public static final EventTimer enterTotalTimer = new EventTimer();
   public static final EventTimer stayTimer = new EventTimer();
   public static final EventTimer stayTimeIncludeEnterTimer = new EventTimer();
   public static String enterMethod = "";
   /**
    * -1 means no create state has been recorded yet; reset puts it back.
    */
   public static int createState = -1;
   /**
    * LinkedHashMap keeps insertion order, so extras are reported in the order they were first put,
    * and putting a key again overwrites its value.
    */
   public static final Map<String, Integer> intExtras = new LinkedHashMap<>();
   public static final Map<String, String> stringExtras = new LinkedHashMap<>();
   public static String lastClickView = "";

   public BulletinCreatePageEvent() {
      super("bulletin_create_page_event");
   }

   @Override
   public final void report() {
      String name = INSTANCE.eventName;
      EventParamsBuilder builder = new EventParamsBuilder();
      builder.appendLong(stayTimer.getDuration(), "stay_time");
      builder.appendLong(enterTotalTimer.getDuration(), "enter_total_time");
      builder.appendLong(stayTimeIncludeEnterTimer.getDuration(), "stay_time_include_enter");
      builder.appendInt(createState, "create_state");
      builder.appendString("enter_method", enterMethod);
      builder.appendString("last_click_view", lastClickView);
      // Integer extras are appended after the fixed parameters, then the string extras.
      for (Map.Entry<String, Integer> entry : intExtras.entrySet()) {
         String key = entry.getKey();
         builder.appendInt(entry.getValue(), key);
      }

      for (Map.Entry<String, String> entry : stringExtras.entrySet()) {
         builder.appendString(entry.getKey(), entry.getValue());
      }

      EventLogger.logEvent(name, builder.build());
   }

   @Override
   public final void reset() {
      super.reset();
      enterTotalTimer.reset();
      stayTimer.reset();
      stayTimeIncludeEnterTimer.reset();
      intExtras.clear();
      stringExtras.clear();
      createState = -1;
      enterMethod = "";
      lastClickView = "";
      isFromEnterClick = false;
   }

   /**
    * Does nothing unless the event has started. Otherwise it stops both stay timers so their
    * durations end here, then reports at once. Example: a page entered by click with state 0 sends
    * create_state 2, and any other state is sent as given.
    */
   public final void setCreateState(int state) {
      if (this.isStarted()) {
         stayTimer.stop();
         stayTimeIncludeEnterTimer.stop();
         // state 0 is reported as 2 when the page was entered by a click
         if (isFromEnterClick && state == 0) {
            state = 2;
         }

         createState = state;
         this.report();
      }

   }

   /**
    * Only while the page is active: ends the enter timer and starts the stay timer, so
    * enter_total_time ends where stay_time begins.
    */
   public final void onEnterPage() {
      if (this.isPageActive()) {
         enterTotalTimer.stop();
         stayTimer.start();
      }

   }

   public final void setLastClickView$bulletin_release(String view) {
      if (this.isPageActive()) {
         lastClickView = view;
      }

   }

   /**
    * Takes the value first, then the key, the same order builder.appendInt uses.
    */
   public final void putIntExtra(int value, String key) {
      if (this.isPageActive()) {
         intExtras.put(key, value);
      }

   }
}
