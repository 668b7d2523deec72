/*
 * Copies a StateRegistry's registered values into a new Bundle, storing each key's list under that
 * same key; an empty registry gives an empty Bundle.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RegistrySavedStateProvider implements SavedStateProvider {
    public final StateRegistry registry;

    public RegistrySavedStateProvider(CallbackRegistry stateRegistry) {
        this.registry = stateRegistry;
    }

    @Override
    public final Bundle saveState() {
        Map<String, List<Object>> registeredValues = this.registry.getRegisteredValues();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<Object>> entry : registeredValues.entrySet()) {
            String key = entry.getKey();
            List<Object> value = entry.getValue();
            // The cast below needs an ArrayList, so any other List is copied into one first; an
            // ArrayList is passed on without copying.
            if (!(value instanceof ArrayList)) {
                value = new ArrayList(value);
            }
            BundleHelper.putArrayList(bundle, key, (ArrayList) value);
        }
        return bundle;
    }
}
