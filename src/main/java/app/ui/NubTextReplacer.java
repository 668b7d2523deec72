/*
 * Lottie text processor that replaces the text for the key Start nub with startNubText and for the
 * keys End nub and Levelnumber with endNubText; any other key, or a null key, keeps the
 * animation's default text.
 */
package app.ui;

public final class NubTextReplacer extends CampaignTextProcessor {
   public final String startNubText;
   public final String endNubText;

   @Override
   public final String replaceText(String key, String defaultText) {
      if (key != null) {
         // Each case checks the hash first and then equals, so a different string that shares a
         // hash falls through to the default text.
         switch(key.hashCode()) {
         case -126870883:
            if (key.equals("Start nub")) {
               return this.startNubText;
            }
            break;
         case 55866006:
            if (key.equals("End nub")) {
               return this.endNubText;
            }
            break;
         case -71668819:
            if (key.equals("Levelnumber")) {
               return this.endNubText;
            }
         }
      }

      return defaultText;
   }

   /**
    * The end text comes before the start text in this parameter list, so callers must pass them in
    * that order.
    */
   public NubTextReplacer(LiveLottieView view, String endNubText, String startNubText) {
      super(view);
      this.startNubText = startNubText;
      this.endNubText = endNubText;
   }
}
