/*
 * Empty StyleBase subclass with no state; its constructor only calls super.
 */
package app.ui;

public final class ShoppingBagDecorHelper extends StyleBase {

  public ShoppingBagDecorHelper() {
    super();
  }
}
