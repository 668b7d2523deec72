/*
 * Abstract base for the container kinds, each holding a fixed display label.
 */
package app.ui;

public abstract class ContainerType8 {
   public static final int DEFAULT_VALUE = 0;
   public final String label;

   public ContainerType8(String label) {
      this.label = label;
   }
}
