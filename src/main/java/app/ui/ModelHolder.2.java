/*
 * Holder for one LiveCameraApi reference, fixed at construction.
 */
package app.ui;

public final class ModelHolder {
   public final LiveCameraApi model;

   public ModelHolder(LiveCameraApi model) {
      super();
      this.model = model;
   }
}
