/*
 * Stateless singleton whose one shared instance is INSTANCE.
 */
package app.ui;

public final class PetPreferences {
    public static final PetPreferences INSTANCE = new PetPreferences();
}
