/*
 * Holds a 32 dp spacing converted to pixels once, when the class loads.
 */
package app.ui;

public final class ListDimens {
    public static final int DEFAULT_SPACING = PxUtils.px(DpUtils.dp(32));
}
