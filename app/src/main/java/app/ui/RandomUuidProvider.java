/*
 * Marker-typed extra parameter whose constructors generate a random UUID string and keep nothing.
 */
package app.ui;

import java.util.UUID;

public final class RandomUuidProvider implements ExtraParamMarker {

    public RandomUuidProvider() {
        this(0);
    }

    public RandomUuidProvider(int i) {
        UUID.randomUUID().toString();
    }
}
