/*
 * Holds a LayoutCache from Long to Integer, constructed with argument 2.
 */
package app.ui;

public final class ArmiesIdentifier {
   public final LayoutCache<Long, Integer> cache = new LayoutCache<>(2);
}
