/*
 * Deferred action that asks the horizontal pop card to recheck its promotion layout when it fires.
 */
package app.ui;

public final class ReloadAction6 implements ActionCallback47 {
   public final HorizontalPopCardView2 popCardView;

   public ReloadAction6(HorizontalPopCardView2 popCardView) {
      this.popCardView = popCardView;
   }

   @Override
   public final void onAction() {
      this.popCardView.recheckPromotionLayout();
   }
}
