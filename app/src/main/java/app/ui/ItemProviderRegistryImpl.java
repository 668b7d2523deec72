/*
 * Holds one shared instance of an otherwise empty class, created when the class loads.
 */
package app.ui;

public final class ItemProviderRegistryImpl {
  public static final ItemProviderRegistryImpl INSTANCE = new ItemProviderRegistryImpl();
}
