/*
 * Holds the guide media for an effect: a list of base URLs, plus image, video and prompt names
 * read from the effect's extra JSON. parseEffect fills only the three names, and urlList must be
 * assigned separately before either URL getter returns anything. Each getter joins the first base
 * URL with a name, and isValid checks both joined results.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import org.json.JSONObject;

public final class GuideConfig3 {
    public List<String> urlList;
    public String videoName;
    public String promptKey;
    public String imageName;

    /**
     * Returns null, not an empty string, when there is no base URL or no image name. For example,
     * base "cdn/" and image "a.png" give "cdn/a.png".
     */
    public final String getImageUrl() {
        String imageUrl = null;
        List<String> urls = urlList;
        if (urls != null && !urls.isEmpty() && !TextUtils.isEmpty(imageName)) {
            imageUrl = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ListProtector.get(urlList, 0)).append(imageName));
        }
        return imageUrl;
    }

    /**
     * Unlike getImageUrl, this returns "" on missing input, so callers test it with
     * TextUtils.isEmpty, which treats null and "" the same.
     */
    public final String getVideoUrl() {
        List<String> urls = this.urlList;
        boolean noUrls;
        if (urls == null) {
            noUrls = true;
        } else if (urls.isEmpty()) {
            noUrls = true;
        } else {
            noUrls = false;
        }

        if (noUrls) {
            return "";
        } else {
            return TextUtils.isEmpty(this.videoName) ? "" : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ListProtector.get(this.urlList, 0)).append(this.videoName));
        }
    }

    /**
     * True only when both the image URL and the video URL are non-empty, so a config without a
     * video never counts as valid.
     */
    public final boolean isValid() {
        String imgUrl = this.getImageUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            return false;
        } else {
            boolean valid = false;
            String videoUrl = this.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                valid = true;
            }

            return valid;
        }
    }

    /**
     * A null extra sets all three names to null, while optString gives "" for an absent key. Any
     * exception is logged and swallowed, so fields not yet assigned keep their earlier values.
     */
    public final void parseEffect(Effect effect) {
        try {
            EffectExtraHelper.INSTANCE.getClass();
            JSONObject extra = EffectExtraHelper.getExtra(effect);
            this.promptKey = extra != null ? extra.optString("aigc_guide_prompt_starling_key") : null;
            this.imageName = extra != null ? extra.optString("aigc_guide_image") : null;
            this.videoName = extra != null ? extra.optString("aigc_guide_video") : null;
            return;
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return;
        }
    }
}
