/*
 * Singleton property reference that reads isCalendarListLoaded from a StoryArchiveV2State; get
 * casts its argument, so any other state type throws ClassCastException.
 */
package app.ui;

public final class CalendarListLoadedFlag extends PropertyGetterReference {
   public static final CalendarListLoadedFlag INSTANCE = new CalendarListLoadedFlag();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).isCalendarListLoaded;
   }

   public CalendarListLoadedFlag() {
      super(StoryArchiveV2State.class, "isCalendarListLoaded", "isCalendarListLoaded()Z", 0);
   }
}
