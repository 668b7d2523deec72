/*
 * Stateless class with no members besides its one shared INSTANCE.
 */
package app.ui;

public final class PdpInstanceHolderA {

  public static final PdpInstanceHolderA INSTANCE = new PdpInstanceHolderA();
}
