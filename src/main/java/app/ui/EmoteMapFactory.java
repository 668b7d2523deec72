/*
 * Supplies the emote map from LiveSettingsHolder, or a new empty HashMap when that setting holds
 * null, so callers never receive null.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class EmoteMapFactory extends LambdaBase implements Function0 {
    public EmoteMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object hostValue = LiveSettingsHolder.emoteMap.getValue();
        return hostValue == null ? new HashMap() : hostValue;
    }

}
