/*
 * Lottie text processor that returns each layer's default text unchanged for every key.
 */
package app.ui;

public final class PassthroughTextReplacer extends CampaignTextProcessor {
   @Override
   public final String replaceText(String key, String defaultText) {
      return defaultText;
   }

   public PassthroughTextReplacer(LiveLottieView view) {
      super(view);
   }
}
