/*
 * Single shared instance of a BasePopupHolder subclass that adds no members of its own.
 */
package app.ui;

public final class DefaultInstanceHolder6 extends BasePopupHolder {
    public static final DefaultInstanceHolder6 INSTANCE = new DefaultInstanceHolder6();
}
