/*
 * Singleton container type labelled LOP, which ContainerTypes returns for id 1.
 */
package app.ui;

public final class LopContainerType extends ContainerType8 {
   public static final LopContainerType INSTANCE = new LopContainerType();

   public LopContainerType() {
      super("LOP");
   }
}
