/*
 * Empty base class with no members, extended by CompactCardStyle and ShoppingBagDecorHelper.
 */
package app.ui;

public class StyleBase {
}
