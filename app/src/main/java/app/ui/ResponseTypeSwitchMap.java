/*
 * Builds, once at class load, a table from ResponseType ordinals to case numbers: STRING maps to 1
 * and ARRAYBUFFER to 2.
 */
package app.ui;

public final class ResponseTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      SocketEventType.values();
      int[] mapping = new int[ResponseType.values().length];
      mapping[ResponseType.STRING.ordinal()] = 1;
      mapping[ResponseType.ARRAYBUFFER.ordinal()] = 2;
      $EnumSwitchMapping$0 = mapping;
   }
}
