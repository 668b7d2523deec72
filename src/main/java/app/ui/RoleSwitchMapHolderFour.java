/*
 * Maps each InteractRole ordinal to a case number: current anchor 1, guest audience 2, normal
 * audience 3, and any other role 0; a constant absent at run time is caught and leaves 0.
 */
package app.ui;

public final class RoleSwitchMapHolderFour {
   public static final int[] INIT_$0;

   static {
      int[] map = new int[InteractRole.values().length];
      try {
         map[InteractRole.CURRENT_ANCHOR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[InteractRole.GUEST_AUDIENCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[InteractRole.NORMAL_AUDIENCE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      INIT_$0 = map;
   }
}
