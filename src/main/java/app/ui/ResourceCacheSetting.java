/*
 * Engine configuration entry built from a name and value, with the remaining constructor arguments
 * fixed.
 */
package app.ui;

import java.util.HashSet;

public final class ResourceCacheSetting extends EngineConfig {
    public ResourceCacheSetting(String name, String value) {
        super(128L, name, "", value, new HashSet<>(), false, true, false);
    }
}
