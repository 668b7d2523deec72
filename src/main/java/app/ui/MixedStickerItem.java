/*
 * Models one entry of a mixed sticker panel, which may carry an emoji, a personalized emoji, a set
 * sticker, a video sticker or GIPHY info, together with a key, type, position and flag.
 * getStickerId and getStickerUrl resolve the entry by a fixed source order of video sticker, then
 * set sticker, then GIPHY info, and return null when none applies. equals identifies entries by
 * position and key.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.emoji.model.Emoji;
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;

import java.util.ArrayList;

public class MixedStickerItem {
    public Emoji emoji;

    public CommentPersonalizedEmoji personalizedEmoji;

    public SetSticker setSticker;

    public VideoSticker videoSticker;
    public IMGiphyInfo giphyInfo;
    public String key;
    public Integer type;
    /**
     * Read by equals: a position of zero or less on the compared item forces the emoji comparison.
     */
    public int position;
    /**
     * Boxed and starts as false, so it is non-null unless null is assigned.
     */
    public Boolean flag = false;

    public final boolean hasEmoji() {
        return emoji != null;
    }

    @Override
    public boolean equals(Object o) {
        // Null or any other type is never equal.
        if (!(o instanceof MixedStickerItem)) {
            return false;
        }
        // The condition below reduces to other.position <= 0, differing positions, or differing
        // keys, because TextUtils.isEmpty(null) and TextUtils.equals(null, null) are both true.
        // Example: two items at position 3 with key "a" are equal with no emoji check; at position
        // 0 they are equal only if other.emoji equals this emoji, so two emoji-less items are then
        // unequal.
        MixedStickerItem other = (MixedStickerItem) o;
        // Falls back to comparing emojis when the position or key does not match
        if ((other.position <= 0 && TextUtils.isEmpty((CharSequence) null))
                || other.position != position || !TextUtils.equals((CharSequence) null, (CharSequence) null)
                || !TextUtils.equals(other.key, key)) {
            if (other.emoji == null || !other.emoji.equals(emoji)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Video sticker id comes first, then set sticker id, then the GIPHY id, which is returned as
     * is and may itself be null. A video sticker with a null id does not end the search, so a set
     * sticker id is used next.
     */
    public String getStickerId() {
        if (videoSticker != null && videoSticker.getVideoStickerId() != null) {
            return videoSticker.getVideoStickerId().toString();
        }
        if (setSticker != null && setSticker.getStickerId() != null) {
            return setSticker.getStickerId().toString();
        }
        if (giphyInfo != null) {
            return giphyInfo.getId();
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Each sticker source tries its animated mid-resolution model before its static one, and a
     * model counts only when its url list is non-empty. Example: a video sticker whose animated
     * list is empty but whose static list holds one url returns the static model; if both are
     * empty, the set sticker is tried next.
     */
    public UrlModel getStickerUrl() {
        if (videoSticker != null) {
            if (videoSticker.getAnimateUrl() != null) {
                UrlModel model = videoSticker.getAnimateUrl().getMidResolutionUrl();
                if (model != null && model.getUrlList() != null && !model.getUrlList().isEmpty()) {
                    return model;
                }
            }
            if (videoSticker.getStaticUrl() != null) {
                UrlModel model = videoSticker.getStaticUrl().getMidResolutionUrl();
                if (model != null && model.getUrlList() != null && !model.getUrlList().isEmpty()) {
                    return model;
                }
            }
        }
        if (setSticker != null) {
            if (setSticker.getAnimateUrl() != null) {
                UrlModel model = setSticker.getAnimateUrl().getMidResolutionUrl();
                if (model != null && model.getUrlList() != null && !model.getUrlList().isEmpty()) {
                    return model;
                }
            }
            if (setSticker.getStaticUrl() != null) {
                UrlModel model = setSticker.getStaticUrl().getMidResolutionUrl();
                if (model != null && model.getUrlList() != null && !model.getUrlList().isEmpty()) {
                    return model;
                }
            }
        }
        // GIPHY info yields a fresh UrlModel whose list holds only getUrl's value, with no
        // emptiness check; width and height are set only when present.
        if (giphyInfo != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(giphyInfo.getUrl());
            UrlModel urlModel = new UrlModel();
            urlModel.setUrlList(list);
            Integer width = giphyInfo.getWidth();
            Integer height = giphyInfo.getHeight();
            if (width != null) {
                urlModel.setWidth(width);
            }
            if (height != null) {
                urlModel.setHeight(height);
            }
            return urlModel;
        }
        return null;
    }
}
