/*
 * Singleton reference to the materialAngleVisible flag of PreviewPanelStates.
 */
package app.ui;

public final class MaterialAngleVisibleProperty extends PropertyReference {
   public static final MaterialAngleVisibleProperty INSTANCE = new MaterialAngleVisibleProperty();

   public MaterialAngleVisibleProperty() {
      super(PreviewPanelStates.class, "materialAngleVisible", "getMaterialAngleVisible()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).materialAngleVisible;
   }
}
