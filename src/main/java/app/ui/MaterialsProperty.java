/*
 * Property accessor on _18oh for CropPreviewStates.materials, the list that CanvasDrawListener
 * draws; get casts its argument and returns the list.
 */
package app.ui;

import X._18oh;

public final class MaterialsProperty extends _18oh {
   public static final MaterialsProperty INSTANCE = new MaterialsProperty();

   public MaterialsProperty() {
      super(CropPreviewStates.class, "materials", "getMaterials()Ljava/util/List;", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPreviewStates) o1).materials;
   }
}
