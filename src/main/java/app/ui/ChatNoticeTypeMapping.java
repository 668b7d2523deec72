/*
 * Builds a table from ChatMode ordinal to case number for switches over ChatMode: SINGLE maps to
 * 1, GROUP to 2 and BUSINESS to 3. Any ordinal not listed stays 0.
 */
package app.ui;

public final class ChatNoticeTypeMapping {
   public static final int[] $SwitchMap$app$ui$ChatMode;

   static {
      int[] ordinals = new int[ChatMode.values().length];
      try {
         ordinals[ChatMode.SINGLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ChatMode.GROUP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ChatMode.BUSINESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$ChatMode = ordinals;
   }
}
