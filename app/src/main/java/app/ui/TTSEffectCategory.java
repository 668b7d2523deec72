/*
 * Singleton that passes the tag "TTS" and null to its superclass.
 */
package app.ui;

public final class TTSEffectCategory extends LogTag12 {
   public static final TTSEffectCategory INSTANCE = new TTSEffectCategory();

   public TTSEffectCategory() {
      super("TTS", null);
   }
}
