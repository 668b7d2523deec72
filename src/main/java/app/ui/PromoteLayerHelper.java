/*
 * Two helpers for feed items. checkAndShowPromote returns true for items that are not promotable;
 * for promotable ones it tracks a promote layer show event with the entry point, item id and
 * author id, shows a toast, and returns false. putCoverThumbs gathers thumbnails from the start of
 * a list and stores them as JSON in a bundle, but only when three are found.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.ImageInfo;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class PromoteLayerHelper {
    public static final boolean checkAndShowPromote(Context context, Aweme aweme, String enterFrom) {
        if (!AdUtils2.isPromotable(aweme)) {
            return true;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("group_id", aweme.getAid());
        paramsBuilder.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        EventTracker43.trackEventAll("dou_promote_layer_show", paramsBuilder.params);
        ToastBuilder2 toastBuilder2 = new ToastBuilder2(context);
        // The text comes from a string resource, so it follows the app's resource configuration,
        // such as the device language.
        toastBuilder2.setText(R.string.c58);
        toastBuilder2.show();
        return false;
    }

    public static void putCoverThumbs(Bundle bundle, String key, List<Aweme> awemes) {
        int i = 0;
        // A null or empty list returns at once and leaves the bundle untouched.
        if (awemes == null || awemes.isEmpty()) {
            return;
        }
        ArrayList<UrlModel> arrayList = new ArrayList<>();
        // Only the first three items are inspected.
        for (Aweme aweme : awemes) {
            // Items of type 2 use the label thumbnail of their first image; every other type uses
            // the video cover.
            if (aweme.getAwemeType() == 2) {
                List<ImageInfo> imageInfos = aweme.getImageInfos();
                ImageInfo imageInfo = imageInfos != null ? (ImageInfo) ListUtils17.firstOrNull(imageInfos) : null;
                UrlModel labelThumb = imageInfo != null ? imageInfo.getLabelThumb() : null;
                if (labelThumb != null) {
                    arrayList.add(labelThumb);
                }
            } else {
                Video video = aweme.getVideo();
                UrlModel cover = video != null ? video.getCover() : null;
                if (cover != null) {
                    arrayList.add(cover);
                }
            }
            // The counter advances for each inspected item, even one that yielded no thumbnail, so
            // items without one still use up a slot.
            if (++i >= 3) {
                break;
            }
        }
        // Fewer than three thumbnails writes nothing: a video with a cover, a video without one
        // and an image with a label thumb give two, and the bundle stays unchanged.
        if (arrayList.size() < 3) {
            return;
        }
        ViewUtils5.putJsonToBundle(key, JsonParseUtils.toJson(arrayList), bundle);
    }
}
