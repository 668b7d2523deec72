package app.ui;

import java.util.UUID;

/** A new random UUID as a string, for the ids that drafts, items and resource groups take. */
public final class UuidUtil {
    private UuidUtil() {
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getRandomUuid() {
        return randomUuid();
    }
}
