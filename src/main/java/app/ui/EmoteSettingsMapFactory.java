/*
 * Supplies the emote settings map from LiveSettingsHolder and falls back to a new empty HashMap
 * whenever the stored value is null.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class EmoteSettingsMapFactory extends LambdaBase implements Function0 {
    public EmoteSettingsMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object hostValue = LiveSettingsHolder.emoteSettingsMap.getValue();
        return hostValue == null ? new HashMap() : hostValue;
    }

}
