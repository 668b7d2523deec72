/*
 * Singleton reference to the materialRectInfo field of PreviewPanelStates, which holds a RectInfo.
 */
package app.ui;

public final class MaterialRectInfoProperty extends PropertyReference {
   public static final MaterialRectInfoProperty INSTANCE = new MaterialRectInfoProperty();

   public MaterialRectInfoProperty() {
      super(PreviewPanelStates.class, "materialRectInfo", "getMaterialRectInfo()Lcom/ss/ugc/android/editor/preview/RectInfo;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).materialRectInfo;
   }
}
