/*
 * Singleton holder for a static Boolean that stays null until something assigns it.
 */
package app.ui;

public final class FrequencyFlags {

    public static final FrequencyFlags instance = new FrequencyFlags();
    public static Boolean cachedValue;
}
