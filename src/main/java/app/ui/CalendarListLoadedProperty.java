/*
 * Shared property reference whose get returns the isCalendarListLoaded field of the given
 * StoryArchiveV2State; passing any other object fails the cast.
 */
package app.ui;

public final class CalendarListLoadedProperty extends PropertyGetterReference {
   public static final CalendarListLoadedProperty INSTANCE = new CalendarListLoadedProperty();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).isCalendarListLoaded;
   }

   public CalendarListLoadedProperty() {
      super(StoryArchiveV2State.class, "isCalendarListLoaded", "isCalendarListLoaded()Z", 0);
   }
}
