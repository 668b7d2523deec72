/*
 * Keeps ability providers by name and hands them back typed to whatever plugin type the caller
 * asks for.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AbilityProviderMap implements AbilityProviderManager {
    /**
     * Insertion-ordered, so iteration follows the order in which names were first added.
     */
    public final Map<String, AbilityProvider4<?>> providers = new LinkedHashMap();

    @Override
    public final <T extends EditorPlugin> AbilityProvider4<T> getProvider(String name) {
        Object obj =  providers.get(name);
        AbilityProvider4<T> provider;
        if (obj instanceof AbilityProvider4) {
            provider =  (AbilityProvider4<T>) obj;
        } else {
            provider = null;
        }
        return provider;
    }

    /**
     * A second put under the same name replaces the earlier provider, and the shared manager is
     * created first if missing.
     */
    public final void putProvider(String name, AbilityProvider4<?> provider) {
        if (this.providers.containsKey(name)) {
            StringBuilder sb = new StringBuilder();
            sb.append("replace ");
            sb.append(name);
            ProviderManagerHolder.ensureManager();
        }
        this.providers.put(name, provider);
    }
}
