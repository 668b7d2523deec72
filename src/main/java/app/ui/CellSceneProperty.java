/*
 * Gives field-level read and write access to a cell's scene. Instances of this class are the scene
 * supplier that the reset-translate listener takes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.comment.component.BaseCommerceCommentPowerCell;

// Property reference to the cell's scene, used as a scene supplier.
public final class CellSceneProperty extends MutablePropertyRef {
   public CellSceneProperty(BaseCommerceCommentPowerCell cell) {
      super(cell, BaseCommerceCommentPowerCell.class, "scene", "getScene()Ljava/lang/String;", 0);
   }

   @Override
   public final Object get() {
      // Reads the field without calling the getter. The stored receiver must be a cell of this
      // type, or the cast fails.
      return ((BaseCommerceCommentPowerCell) this.receiver).scene;
   }

   @Override
   public final void set(Object value) {
      ((BaseCommerceCommentPowerCell) this.receiver).scene = (String) value;
   }
}
