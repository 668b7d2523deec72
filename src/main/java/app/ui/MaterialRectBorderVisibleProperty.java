/*
 * Singleton reference to PreviewPanelStates.materialRectBorderVisible; get boxes the field value,
 * and any argument not of that class fails the cast.
 */
package app.ui;

public final class MaterialRectBorderVisibleProperty extends PropertyReference {
   public static final MaterialRectBorderVisibleProperty INSTANCE = new MaterialRectBorderVisibleProperty();

   public MaterialRectBorderVisibleProperty() {
      super(PreviewPanelStates.class, "materialRectBorderVisible", "getMaterialRectBorderVisible()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).materialRectBorderVisible;
   }
}
