/*
 * Picks which of a user's avatar URLs to load and reports the size it picked. The strategy's
 * ordinal is mapped through AvatarSizeSwitchMap to one of three fallback orders. The first URL
 * that AvatarUrlHelper.checkUrl accepts wins. If none passes, or the mapped index matches no case,
 * the result is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Pair;

public final class AvatarUrlSelector {

    public static final Pair<UrlModel, AvatarSize> DEFAULT_PAIR = new Pair<UrlModel, AvatarSize>(null, null);
    /**
     * The user is dereferenced unchecked, so it must not be null, while the strategy may be.
     */
    public static final Pair<UrlModel, AvatarSize> selectAvatarUrl(User user, AvatarImageSizeStrategy strategy) {
        // a missing strategy (-1) takes the same order as the first one
        int sizeIndex = strategy == null ? -1 : AvatarSizeSwitchMap.sizeSwitchMap[strategy.ordinal()];
        Pair<UrlModel, AvatarSize> pair = null;
        switch (sizeIndex) {
            case -1:
            case 1:
                if (AvatarUrlHelper.checkUrl(user.getAvatarThumb()) != null) {
                    // Small sizes first: thumb, then medium, then large.
                    pair = new Pair<>(user.getAvatarThumb(), AvatarSize.AVATAR_THUMB);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarMedium()) != null) {
                    pair = new Pair<>(user.getAvatarMedium(), AvatarSize.AVATAR_MEDIUM);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarLarger()) != null) {
                    pair = new Pair<>(user.getAvatarLarger(), AvatarSize.AVATAR_LARGE);
                }
                break;
            case 2:
                if (AvatarUrlHelper.checkUrl(user.getAvatar300()) != null) {
                    // Prefers the 300 size, then medium and thumb, with large tried last.
                    pair = new Pair<>(user.getAvatar300(), AvatarSize.AVATAR_300);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarMedium()) != null) {
                    pair = new Pair<>(user.getAvatarMedium(), AvatarSize.AVATAR_MEDIUM);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarThumb()) != null) {
                    pair = new Pair<>(user.getAvatarThumb(), AvatarSize.AVATAR_THUMB);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarLarger()) != null) {
                    pair = new Pair<>(user.getAvatarLarger(), AvatarSize.AVATAR_LARGE);
                }
                break;
            case 3:
                if (AvatarUrlHelper.checkUrl(user.getAvatarLarger()) != null) {
                    // Largest first, then medium, then thumb; the 300 size is never tried in this
                    // order. E.g. a user with only a medium URL yields (medium, AVATAR_MEDIUM).
                    pair = new Pair<>(user.getAvatarLarger(), AvatarSize.AVATAR_LARGE);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarMedium()) != null) {
                    pair = new Pair<>(user.getAvatarMedium(), AvatarSize.AVATAR_MEDIUM);
                } else if (AvatarUrlHelper.checkUrl(user.getAvatarThumb()) != null) {
                    pair = new Pair<>(user.getAvatarThumb(), AvatarSize.AVATAR_THUMB);
                }
        }
        // Returns null rather than DEFAULT_PAIR when nothing matches, so callers must check for
        // null before unpacking.
        return pair;
    }

}
