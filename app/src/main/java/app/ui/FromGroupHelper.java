package app.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the {@code from_group_id} field.
 *
 * The group id is only kept when the source is the homepage_hot or homepage_follow feed;
 * otherwise it resolves to an empty string and the map stays empty.
 */
public final class FromGroupHelper {

    /**
     * A null fromType counts as not a feed tab. For a feed tab, a null groupId is returned as
     * null.
     */
    public static final String resolveFromGroupId(String fromType, String groupId) {
        boolean isFeedTab = TextUtils.equals("homepage_hot", fromType)
                || TextUtils.equals("homepage_follow", fromType);
        if (!isFeedTab) {
            return "";
        }
        return groupId;
    }

    /** Returns a map holding from_group_id, or an empty map if there is no id. */
    public static final Map<String, String> buildFromGroupMap(String fromType, String groupId) {
        Map<String, String> result = new HashMap<String, String>();
        String id = resolveFromGroupId(fromType, groupId);
        // Null and empty ids both leave the map empty. Each call returns a new mutable map.
        if (id != null && id.length() > 0) {
            result.put("from_group_id", id);
        }
        return result;
    }
}
