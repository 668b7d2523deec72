/*
 * Zero-argument function that creates a new empty LinkedHashMap from card type to factory;
 * MixCardFactoryRegistry uses it to create its factory map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LinkedMapFactory extends Lambda implements Function0<Map<String, MixCardFactory>> {
    public LinkedMapFactory() {
        super(0);
    }

    @Override
    public final Map<String, MixCardFactory> invoke() {
        return new LinkedHashMap<>();
    }

}
