/*
 * Serves the lazily built app-log base allow-key set as blocked keys.
 */
package app.ui;

import java.util.Set;

public final class AllowKeysProvider implements BlockedKeysProvider {
    @Override
    public final Set<String> getBlockedKeys() {
        return (Set) ApplogAllowKeysHolder.applogBaseKeysLazy.getValue();
    }
}
