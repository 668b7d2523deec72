package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the registered card factories.
 */
public final class CardFactoryRegistry {
    /**
     * Keyed by card type string; LinkedHashMap keeps registration order when iterating.
     */
    public final Map<String, CardFactory3<?>> factories = new LinkedHashMap<>();
}
