/*
 * Builder for ModuleConfig; build returns a new ModuleConfig with an empty map.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ModuleConfigBuilder extends Message.Builder<ModuleConfig, ModuleConfigBuilder> {
    @Override
    public ModuleConfig build() {
        return new ModuleConfig();
    }
}
