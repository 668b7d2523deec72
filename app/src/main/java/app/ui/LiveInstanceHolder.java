/*
 * Class with no other members that exposes one eagerly created shared instance through INSTANCE.
 */
package app.ui;

public final class LiveInstanceHolder {
    public static final LiveInstanceHolder INSTANCE = new LiveInstanceHolder();
}
