/*
 * Stateless AnchorStyle2 implementation whose only declared member is the shared INSTANCE.
 */
package app.ui;

public final class CompactAnchorStyle implements AnchorStyle2 {
    public static final CompactAnchorStyle INSTANCE = new CompactAnchorStyle();
}
