/*
 * Singleton reference to PreviewPanelStates.customOverlayDrawables, a List that is returned as it
 * is, without copying.
 */
package app.ui;

public final class CustomOverlayDrawablesProperty extends PropertyReference {
   public static final CustomOverlayDrawablesProperty INSTANCE = new CustomOverlayDrawablesProperty();

   public CustomOverlayDrawablesProperty() {
      super(PreviewPanelStates.class, "customOverlayDrawables", "getCustomOverlayDrawables()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).customOverlayDrawables;
   }
}
