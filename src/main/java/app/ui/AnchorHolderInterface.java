/*
 * Gives each implementing class the AnchorHolder2 singleton as an inherited constant.
 */
package app.ui;

public interface AnchorHolderInterface {
    public static final AnchorHolder2 INSTANCE = AnchorHolder2.INSTANCE;
}
