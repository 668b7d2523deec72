/*
 * Decides whether a mention-check response grants every permission. The answer is true only when
 * statusCode is 0, data and its permissionResult map are present, the map is non-empty, and each
 * value equals 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.mention.MentionCheckData;
import com.ss.android.ugc.aweme.creative.model.mention.MentionCheckResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MentionPermissionChecker {
    public static final boolean allPermissionsGranted(MentionCheckResult result) {
        Integer num = result.statusCode;
        boolean z = false;
        if (num != null && num.intValue() == 0) {
            MentionCheckData mentionCheckData = result.data;
            if (mentionCheckData != null) {
                Map<String, Integer> map = mentionCheckData.permissionResult;
                if (map != null) {
                    Collection<Integer> values = map.values();
                    // An empty or missing map yields false rather than an empty pass.
                    if (values != null && !values.isEmpty()) {
                        if (!(values instanceof Collection) || !values.isEmpty()) {
                            Iterator<Integer> it = values.iterator();
                            while (it.hasNext()) {
                                // The first value other than 1 returns false at once. For example,
                                // {a=1, b=2} gives false and {a=1} gives true.
                                if (((Number) it.next()).intValue() != 1) {
                                    return z;
                                }
                            }
                        }
                        z = true;
                    }
                }
            }
        }
        return z;
    }
}
