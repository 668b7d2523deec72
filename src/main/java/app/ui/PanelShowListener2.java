/*
 * Shared stateless listener that sets ConfigKeys.panelShown to true each time onShow runs.
 */
package app.ui;

public final class PanelShowListener2 implements PopupShowListener2 {
   public static final PanelShowListener2 INSTANCE = new PanelShowListener2();

   @Override
   public final void onShow() {
      ConfigKeys.panelShown.setValue(true);
   }
}
