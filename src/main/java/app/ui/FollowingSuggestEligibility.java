/*
 * Decides whether a following suggestion may be offered for an item, returning a
 * StandardCheckResult with a pass flag and a reason. Checks run in a fixed order and the first
 * failure wins: follow status 1 or 2, the viewer's own item, an author with a matched-friend rec
 * type, and, unless the call comes from a not-interested click, a frequent-author lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * 资格类
 */
public final class FollowingSuggestEligibility {
    public static final FollowingSuggestEligibility INSTANCE = new FollowingSuggestEligibility();

    public static StandardCheckResult checkEligibility(Aweme aweme, boolean fromClickNotInterested) {
        // Any other follow status, 0 included, falls through to the later checks.
        if (AwemeExtKt.getFollowStatus(aweme) == 1 || AwemeExtKt.getFollowStatus(aweme) == 2) {
            return new StandardCheckResult(false, "is followed");
        }
        if (AwemeIdUtils.isSelf(aweme)) {
            return new StandardCheckResult(false, "is self");
        }
        User author = aweme.getAuthor();
        if (author != null) {
            MatchedFriendStruct matchedFriendStruct = author.getMatchedFriendStruct();
            if (matchedFriendStruct != null) {
                // Any non-null rec type rejects whatever its value; a null author or struct skips
                // this check.
                if (matchedFriendStruct.getRecType() != null) {
                    return new StandardCheckResult(false, "is maf");
                }
            }

        }
        // From a not-interested click the lookup is skipped, so an item passing the first three
        // checks passes outright.
        if (!fromClickNotInterested) {
            String uid = AwemeExtKt.getAuthorUid(aweme);
            // Null ids become "" so the length test is null-safe and the lookup never receives
            // null.
            if (uid == null) {
                uid = "";
            }
            String secUid = AwemeExtKt.getSecAuthorUid(aweme);
            if (secUid == null) {
                secUid = "";
            }
            boolean isFrequentUser = false;

            // 无作者 uid 时视为非常看作者
            if (uid.length() != 0) {
                Object result;
                // A throwing lookup becomes false, so failure rejects like a non-frequent author;
                // uid "42" with the repository throwing ends in "is not frequent watched author".
                try {
                    result = FollowingFrequentUserRepository.containsFrequentUser(uid, secUid);
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                if (Result2.exceptionOrNull_impl(result) != null) {
                    result = Boolean.FALSE;
                }
                isFrequentUser = (Boolean) result;
            }
            if (!isFrequentUser) {
                return new StandardCheckResult(false, "is not frequent watched author");
            }
        }
        return new StandardCheckResult(true, "check passed");
    }
}
