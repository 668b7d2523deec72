package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Locale;

/**
 * Same avatar selection as AvatarImageBinder. Only the load listener type differs.
 */
public final class PgcAvatarImageBinder {

    /**
     * Formats a number, converts it to a string, and makes it uppercase.
     *
     * @param userFollowing The number to format.
     * @return A string containing the formatted number.
     */
    public static final String formatUpperCount(long userFollowing) {
        // Locale.ENGLISH keeps the uppercasing independent of the device locale, for example
        // avoiding the Turkish dotted I.
        String followingText = CountDisplayUtil.formatCount(userFollowing).toUpperCase(Locale.ENGLISH);
        return followingText;
    }

    /**
     * Load the user avatar into the specified view with the given size in pixels.
     *
     * @param avatarSize  The size of the avatar in pixels.
     * @param user        The user whose avatar is to be loaded.
     * @param avatarView  The view where the avatar will be loaded.
     */
    public static final void loadAvatar(int avatarSize, CurrentUser user,
                                        AvatarView avatarView) {
        // The medium avatar is preferred. The thumbnail is used only when the medium avatar has no
        // URLs, and the fallback drawable only when neither has any.
        if (user != null) {
            List<String> avatarUrls = null;
            ImageModel avatarMedium = user.getAvatarMedium();
            if (avatarMedium != null) {
                avatarUrls = avatarMedium.getUrls();
            }
            // Choose the appropriate avatar model
            ImageModel imageModel;
            // A medium model whose URL list is empty counts as missing.
            if (avatarUrls != null && !avatarUrls.isEmpty()) {
                imageModel = user.getAvatarMedium();
            } else {
                // Check for the availability of the thumbnail avatar
                ImageModel avatarThumb = user.getAvatarThumb();
                if (avatarThumb == null) {
                    // No usable avatar, use a fallback image
                    avatarView.setActualImageResource(R.drawable.el5);
                    return;
                }
                List<String> thumbUrls = avatarThumb.getUrls();
                if (thumbUrls == null || thumbUrls.isEmpty()) {
                    avatarView.setActualImageResource(R.drawable.el5);
                    return;
                }
                imageModel = user.getAvatarThumb();
            }
            // Load the selected avatar into the specified view.
            if (imageModel != null) {
                ImageRequestBuilder builder = ImageLoader.getInstance().newRequest(imageModel.getUrls());
                // avatarSize sets both fallback dimensions, so the request is square.
                builder.fallbackWidth = avatarSize;
                builder.fallbackHeight = avatarSize;
                builder.listener = new PgcSubSpaceAvatarLoadListener(avatarView);
                builder.into(avatarView);
                return;
            }
        }
        // If there is no user or no avatar, use a fallback image
        avatarView.setActualImageResource(R.drawable.el5);
    }
}
