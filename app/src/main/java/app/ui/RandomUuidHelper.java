package app.ui;

import java.util.UUID;

/**
 * Each construction draws one random UUID and has no other effect.
 */
public final class RandomUuidHelper {
    public RandomUuidHelper() {
        // The generated id is not kept
        UUID.randomUUID().toString();
    }
}
