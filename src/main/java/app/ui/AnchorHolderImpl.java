/*
 * Implements AnchorHolderInterface and adds no members; it only inherits the interface's constant.
 */
package app.ui;

public final class AnchorHolderImpl implements AnchorHolderInterface {
}
