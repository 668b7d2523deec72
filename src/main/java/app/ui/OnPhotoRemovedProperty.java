/*
 * Exposes PhotoPickState's onPhotoRemoved event as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class OnPhotoRemovedProperty extends PropertyAccessor {
   public static final OnPhotoRemovedProperty INSTANCE = new OnPhotoRemovedProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than a PhotoPickState throws ClassCastException.
      return ((PhotoPickState)receiver).onPhotoRemoved;
   }

   public OnPhotoRemovedProperty() {
      super(PhotoPickState.class, "onPhotoRemoved", "getOnPhotoRemoved()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
