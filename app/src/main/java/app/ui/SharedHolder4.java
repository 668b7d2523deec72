/*
 * Exposes one shared, stateless instance through the static INSTANCE field.
 */
package app.ui;

public final class SharedHolder4 {

    public static final SharedHolder4 INSTANCE = new SharedHolder4();
}
