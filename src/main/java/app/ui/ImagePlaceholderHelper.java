/*
 * Provides two helpers. One dresses a SmartImageView with a centered 32-unit video-slash icon and
 * a themed background. The other finds the first story in an Aweme list that is not post-style.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ImagePlaceholderHelper {
    public static void setLoadingPlaceholder(SmartImageView smartImageView) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_video_slash;
        iconDrawableBuilder.tintColorAttr = R.attr.e5;
        // Both sides use the same converted value of 32, so the icon stays square.
        iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(32));
        iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(32));
        TuxIconDrawable drawable = iconDrawableBuilder.build(smartImageView.getContext());
        // CENTER shows the icon at its own size instead of stretching it to fill the view.
        smartImageView.setScaleType(ImageView.ScaleType.CENTER);
        smartImageView.setImageDrawable(drawable);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.dr, smartImageView.getContext());
        // If the theme attribute does not resolve to a color, the background falls back to 0,
        // which is fully transparent.
        smartImageView.setBackgroundColor(color != null ? color.intValue() : 0);
    }

    public static int findFirstStoryIndex(List list) {
        if (list != null) {
            // Returns the index in the full list, counting items that are not stories. For
            // example, [video, post-style story, story] gives 2, while a null list or no match
            // gives -1.
            int i = 0;
            for (Aweme aweme : (List<Aweme>) list) {
                if (StoryFeedHelper.isStoryAweme(aweme)) {
                    UserStory userStory = aweme.getUserStory();
                    if (userStory != null && !userStory.isPostStyle()) {
                        return i;
                    }
                }
                i++;
            }
        }
        return -1;
    }
}
