/*
 * Exposes one shared integer constant, set to 1 during class initialization.
 */
package app.ui;

public final class PdpConstants {
   public static final int DEFAULT_FLAG;
   public static final PdpConstants INSTANCE = new PdpConstants();

   static {
      DEFAULT_FLAG = 1;
   }
}
