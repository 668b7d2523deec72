/*
 * Rights-group presenter specialised to a SingleLineFlowLayout view.
 */
package app.ui;

public final class PopupCardAdapter extends RightsGroupPresenter<SingleLineFlowLayout> {
   public PopupCardAdapter(SingleLineFlowLayout view) {
      super(view);
   }
}
