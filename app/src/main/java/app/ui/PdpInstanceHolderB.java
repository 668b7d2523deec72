/*
 * Stateless class with no members besides its one shared INSTANCE.
 */
package app.ui;

public final class PdpInstanceHolderB {

  public static final PdpInstanceHolderB INSTANCE = new PdpInstanceHolderB();
}
