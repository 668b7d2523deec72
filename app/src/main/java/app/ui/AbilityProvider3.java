/*
 * Returns a capability object looked up by its class, typed as that class.
 */
package app.ui;

public interface AbilityProvider3 {
    <T> T getAbility(Class<T> clazz);
}
