/*
 * Null-tolerant readers over a forward media item. The first photo-mode image URL and the first
 * play address both fall back to the empty string when any link is missing. The media id prefers
 * the local copy's id over the source id. getOrPutData lazily caches values per class key in the
 * media's own data map.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ForwardMediaUtils {
    public static final String getFirstImageUrl(ForwardMedia forwardMedia) {
        String str;
        List<PhotoModeImageUrlModel> imageList;
        PhotoModeImageUrlModel imageUrlModel;
        UrlModel displayImageNoWatermark;
        List<String> urlList;
        PhotoModeImageInfo photoModeImageInfo = forwardMedia.getPhotoModeImageInfo();
        // The chain runs through image info, image list, first image, display image without
        // watermark, URL list and first URL; a null at any step returns the empty string.
        return (photoModeImageInfo == null || (imageList = photoModeImageInfo.getImageList()) == null || (imageUrlModel = (PhotoModeImageUrlModel) ListUtils.getOrNull(0, imageList)) == null || (displayImageNoWatermark = imageUrlModel.getDisplayImageNoWatermark()) == null || (urlList = displayImageNoWatermark.getUrlList()) == null || (str = ListUtils.firstOrNull(urlList)) == null) ? "" : str;
    }

    public static final String getFirstPlayAddress(ForwardMedia forwardMedia) {
        String str;
        List<String> playAddressList;
        ForwardVideo video = forwardMedia.getVideo();
        // Returns the empty string when the video, its play address list or the first entry is
        // absent.
        return (video == null || (playAddressList = video.getPlayAddressList()) == null || (str = ListUtils.firstOrNull(playAddressList)) == null) ? "" : str;
    }

    public static final String getMediaId(ForwardMedia forwardMedia) {
        if (forwardMedia.getLocalMedia() != null) {
            // A local media copy takes precedence over the remote source id.
            return ((MediaModel) forwardMedia.getLocalMedia()).id;
        }
        return forwardMedia.getSourceId();
    }

    /**
     * Keys are Class objects. A missing or null-valued entry calls function0 and stores its
     * result, so a supplier that returns null runs again on every call.
     */
    public static final <K extends Class<?>, V> V getOrPutData(ForwardMedia forwardMedia, K k, Function0<? extends V> function0) {
        if (forwardMedia.dataMap == null) {
            // The map is created on first use and kept on the media, so cached values live as long
            // as the media object.
            forwardMedia.dataMap = new LinkedHashMap<>();
        }
        Map map = forwardMedia.dataMap;
        if (map != null) {
            Object obj = map.get(k);
            if (obj == null) {
                obj = function0.invoke();
                map.put(k, obj);
            }
            return (V) obj;
        }
        return null;
    }
}
