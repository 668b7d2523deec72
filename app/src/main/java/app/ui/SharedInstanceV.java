/*
 * Provides a single shared instance through the static INSTANCE field.
 */
package app.ui;

public final class SharedInstanceV {

    public static final SharedInstanceV INSTANCE = new SharedInstanceV();
}
