/*
 * Singleton flow collector that casts each value to TranslationOverride and applies its config to
 * the shared caption state provider; any other value type fails the cast.
 */
package app.ui;

import kotlin.Unit;

public final class ConfigCollector<T> implements FlowCollector {
    public static final ConfigCollector INSTANCE = new ConfigCollector<>();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TranslationOverride override = (TranslationOverride) obj;
        CaptionStateProvider.instance.applyConfig(override.config);
        return Unit.INSTANCE;
    }
}
