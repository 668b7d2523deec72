/*
 * Property reference whose get casts a MixVideosState and returns its panelState field, an Async
 * value according to the recorded getter signature.
 */
package app.ui;

public final class PanelStateProperty extends PropertyReference3 {
   public static final PanelStateProperty INSTANCE = new PanelStateProperty();

   @Override
   public final Object get(Object state) {
      return ((MixVideosState)state).panelState;
   }

   public PanelStateProperty() {
      super(MixVideosState.class, "panelState", "getPanelState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
