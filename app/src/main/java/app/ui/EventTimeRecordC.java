/*
 * Holds four public mutable long fields, each set to -1 by the constructor so callers can tell a
 * value was never written.
 */
package app.ui;

public final class EventTimeRecordC {
   public long first;
   public long fourth;
   public long second;
   public long third;

   public EventTimeRecordC() {
      long unset = -1L;
      this.first = -1L;
      this.second = -1L;
      this.third = -1L;
      this.fourth = unset;
   }
}
