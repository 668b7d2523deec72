package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InvitationCache {
    /**
     * Static, so entries live for the whole process; insertion order is kept.
     */
    public static final Map<String, InviteInfo> cacheMap = new LinkedHashMap<>();
    public static final Set<String> keys = new LinkedHashSet<>();

    /**
     * Returns null for an unknown key and also when the cached entry's value is null.
     */
    public static String getCachedValue(String str) {
        InviteInfo inviteInfo = cacheMap.get(str);
        if (inviteInfo != null) {
            return inviteInfo.value;
        }
        return null;
    }
}
