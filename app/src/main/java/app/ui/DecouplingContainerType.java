/*
 * Singleton container type labelled Decoupling, which ContainerTypes returns for id 3.
 */
package app.ui;

public final class DecouplingContainerType extends ContainerType8 {
   public static final DecouplingContainerType INSTANCE = new DecouplingContainerType();

   public DecouplingContainerType() {
      super("Decoupling");
   }
}
