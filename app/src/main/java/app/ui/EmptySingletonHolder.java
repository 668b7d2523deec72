/*
 * Memberless final class exposing one shared instance through INSTANCE; it holds no state.
 */
package app.ui;

public final class EmptySingletonHolder {
    public static final EmptySingletonHolder INSTANCE = new EmptySingletonHolder();
}
