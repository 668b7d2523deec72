/*
 * Keeps a default ReverseExposedEmojiConfig built from 0 and an empty list, plus a config created
 * lazily from ArrayLookup entry 159, and checks users against that config.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.experiment.ReverseExposedEmojiConfig;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;

public final class ReverseExposedEmojiUtils {
    public static final DeferredValue2 configValue;
    public static final ReverseExposedEmojiConfig defaultConfig;

    static {
        defaultConfig = new ReverseExposedEmojiConfig(0, new ArrayList());
        configValue = LazyFactory2.createLazy(ArrayLookup.get(159));
    }

    public static final boolean isExcludedFromReverseEmoji(User user) {
        // Returns true only when reverseAll is 1 and either the user is null or the user's
        // relation badge is missing from relationWhiteList. For example, reverseAll 0 always gives
        // false, whatever the user.
        return ((ReverseExposedEmojiConfig) configValue.getValue()).reverseAll == 1 && (user == null || !((ReverseExposedEmojiConfig) configValue.getValue()).relationWhiteList.contains(CollabRelationBadge.getRelationBadge(user)));
    }
}
