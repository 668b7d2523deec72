/*
 * Keeps a separate Keva store for each user, holding entries with numeric values, and removes the
 * entries whose value is below a given threshold.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Map;
import java.util.Set;

public final class RecUserCardFilterStore {
    public static final RecUserCardFilterStore INSTANCE = new RecUserCardFilterStore();

    public static Keva getRepo() {
        // The repo name is a fixed prefix plus the current user id. For example, user 123 uses
        // rec_user_card_maf_filter_123.
        return Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("rec_user_card_maf_filter_").append(((AccountUserServiceImpl) UserServiceLocator.getUserService()).getCurUserId())));
    }

    public static void evictOlderThan(long threshold) {
        Map all = getRepo().getAll();
        if (!(all instanceof Map) || all == null) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            String key = (String) entry.getKey();
            // Each value is read as a Number. An entry equal to the threshold is kept, and each
            // erase goes through a new getRepo call.
            if (((Number) entry.getValue()).longValue() < threshold) {
                INSTANCE.getClass();
                getRepo().erase(key);
            }
        }
    }
}
