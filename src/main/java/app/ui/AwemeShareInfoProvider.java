/*
 * Supplies share data for one Aweme: the author's avatar and nickname, the cover image, the
 * description, the duration and a title string, read from the stored Aweme on each call. getHost
 * takes the Activity from the top of ActivityStack2, and getIconBitmap renders a square app icon.
 * getHelper exposes the player from the given PlayerManager. When a link in the model chain is
 * missing, the getters return null instead of throwing. The share start and end hooks do nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AwemeShareInfoProvider implements ShareInfoProvider {
    public final Aweme aweme;
    public final Context context;
    public final PlayerManager playerManager;

    public AwemeShareInfoProvider(Context context, Aweme aweme, PlayerManager playerManager) {
        this.context = context;
        this.aweme = aweme;
        this.playerManager = playerManager;
    }

    /**
     * Walks author, then medium avatar, then URL list, and returns the first URL; a null at any
     * step or an empty list gives null.
     */
    public final String getAvatarUrl() {
        UrlModel avatarMedium;
        List<String> urlList;
        String str = null;
        User author = this.aweme.getAuthor();
        if (!(author == null || (avatarMedium = author.getAvatarMedium()) == null || (urlList = avatarMedium.getUrlList()) == null)) {
            if (!urlList.isEmpty()) {
                str = ListProtector.get(urlList, 0);
            }
        }
        return str;
    }

    /**
     * Applies the same first-URL rule as getAvatarUrl to the video cover; a missing video, cover
     * or list, or an empty list, gives null.
     */
    public final String getCoverUrl() {
        Video video = this.aweme.getVideo();
        if (video != null) {
            UrlModel cover = video.getCover();
            if (cover != null) {
                List<String> urlList = cover.getUrlList();
                if (urlList != null && !urlList.isEmpty()) {
                    return ListProtector.get(urlList, 0);
                }
            }
        }
        return null;
    }

    public final String getDescription() {
        return this.aweme.getDesc();
    }

    @Override
    public final Activity getHost() {
        // Returns null when no holder is on the stack or the holder has no Activity; otherwise the
        // holder's Activity is passed through TuxDialogHelper.findActivity.
        ActivityHolder host = ActivityStack2.getTopHost();
        if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null) {
                return TuxDialogHelper.findActivity(activity);
            }
            return null;
        }
        return null;
    }

    @Override
    public final Bitmap getIconBitmap() {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_color_tiktok_dark_square;
        // Both sides are 70% of the display width, truncated to int; e.g. a 1080 px wide display
        // gives a 756×756 bitmap. RGB_565 has no alpha channel and uses 2 bytes per pixel.
        return DrawableBitmapUtils2.drawToBitmap(iconDrawableBuilder.build(this.context), (int) (ScreenUtils3.getDisplayWidth(this.context) * 0.7d), (int) (ScreenUtils3.getDisplayWidth(this.context) * 0.7d), Bitmap.Config.RGB_565);
    }

    public final SimPlayer getHelper() {
        return this.playerManager.getSimPlayer();
    }

    public final String getNickname() {
        User author = this.aweme.getAuthor();
        if (author != null) {
            return author.getNickname();
        }
        return null;
    }

    public final String getTitle() {
        return this.context.getString(R.string.dbt);
    }

    @Override
    public final void onShareEnd() {
    }

    @Override
    public final void onShareStart() {
    }

    /**
     * The duration is boxed so that a missing video returns null instead of a zero duration.
     */
    public final Long getDuration() {
        Video video = this.aweme.getVideo();
        if (video != null) {
            return Long.valueOf(video.getDuration());
        }
        return null;
    }
}
