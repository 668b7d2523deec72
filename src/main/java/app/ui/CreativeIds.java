/*
 * Builds CreativeInfo values, replacing a null or empty id with a fresh random UUID string.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.UUID;

public final class CreativeIds {
    public static final CreativeInfo createInfo(String creativeId) {
        if (creativeId == null || creativeId.length() == 0) {
            creativeId = generateUuid();
        }
        // The int field is always 0 and the trailing string is always null here.
        return new CreativeInfo(creativeId, 0, null);
    }

    public static final String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
