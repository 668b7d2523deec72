/*
 * Maps each Entrance ordinal to a case number: 1 for privilege, 2 for gift gallery, and 0 for all
 * others; each entry is guarded so a constant missing at run time leaves its slot at 0.
 */
package app.ui;

public final class EntranceTypeSwitchMap {
   public static final int[] INIT_$0;

   static {
      int[] map = new int[Entrance.values().length];
      try {
         map[Entrance.PRIVILEGE_ENTRANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[Entrance.GIFT_GALLERY_ENTRANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      INIT_$0 = map;
   }
}
