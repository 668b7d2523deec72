/*
 * Singleton reference to PreviewPanelStates.containerViewSize, an android.util.Size that get reads
 * directly from the field.
 */
package app.ui;

public final class ContainerViewSizeProperty extends PropertyReference {
   public static final ContainerViewSizeProperty INSTANCE = new ContainerViewSizeProperty();

   public ContainerViewSizeProperty() {
      super(PreviewPanelStates.class, "containerViewSize", "getContainerViewSize()Landroid/util/Size;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).containerViewSize;
   }
}
