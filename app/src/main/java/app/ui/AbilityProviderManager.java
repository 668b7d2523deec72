/*
 * Looks up an ability provider by name, typed to the caller's plugin type.
 */
package app.ui;

public interface AbilityProviderManager {

    <T extends EditorPlugin> AbilityProvider4<T> getProvider(String name);

}
