/*
 * Stateless AnchorStyle2 whose only declared member is the shared INSTANCE singleton.
 */
package app.ui;

public final class FullAnchorStyle implements AnchorStyle2 {
    public static final FullAnchorStyle INSTANCE = new FullAnchorStyle();
}
