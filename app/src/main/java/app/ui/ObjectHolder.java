/*
 * Exposes one shared instance through INSTANCE and holds no state of its own.
 */
package app.ui;

public final class ObjectHolder {
    public static final ObjectHolder INSTANCE = new ObjectHolder();
}
