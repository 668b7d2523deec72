/*
 * Wraps a single long value that is fixed at construction.
 */
package app.ui;

public final class RoomIdHolder2 {
   public final long value;

   public RoomIdHolder2(long value) {
      this.value = value;
   }
}
