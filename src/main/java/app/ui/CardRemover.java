/*
 * Frame callback that drops the given card from the shared AbContext cardMap, keyed by the card's
 * uniqueKey; keys not in the map are ignored.
 */
package app.ui;

public final class CardRemover implements MixSearchFrameCallback {
   public final AbContext context;

   public CardRemover(AbContext context) {
      this.context = context;
   }

   @Override
   public final void onFrame(LynxCard card) {
      if (this.context.cardMap.containsKey(card.uniqueKey)) {
         this.context.cardMap.remove(card.uniqueKey);
      }
   }
}
