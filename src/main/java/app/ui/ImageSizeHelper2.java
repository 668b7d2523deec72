/*
 * Reads the intrinsic width and height of a cached preview drawable. The cache key is either fixed
 * or built from the image's full URL, depending on two experiment flags.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt;

import kotlin.Pair;
import kotlin.text.a0;
import kotlin.text.u;

public final class ImageSizeHelper2 {

    /**
     * The URL is cut before the index of '~' when it is not -1, parsed, and its encoded path is
     * sent through u.LJJII with "/" and "". A null URL or any exception gives "pdp_preview", and a
     * null path gives "".
     */
    public static String getPreviewKey(String fullUrl) {
        if (fullUrl == null) return "pdp_preview";
        try {
            int idx = a0.LJJIJLIJ(fullUrl, '~', 0, false, 6);
            String urlWithoutTags = idx != -1 ? fullUrl.substring(0, idx) : fullUrl;
            String encodedPath = UriProtector.parse(urlWithoutTags).getEncodedPath();
            if (encodedPath != null) {
                String slashFree = u.LJJII(encodedPath, "/", "");
                if (slashFree != null) return slashFree;
            }
            return "";
        } catch (Exception e) {
            return "pdp_preview";
        }
    }

    public static Pair<Integer, Integer> getImageSize(String uri, String fullUrl) {
        // Returns null when uri is null or a0.LJJJ accepts it, before any cache lookup.
        if (uri == null || a0.LJJJ(uri)) return null;
        String nativeKey;
        // The fixed key is used only when both experiments are off. If either one is on, the key
        // comes from the URL.
        if (!EcPdpHeaderOpt.INSTANCE.isEnabled() && !ExperimentGate13.isEnabled()) nativeKey = "pdp_preview";
        else nativeKey = getPreviewKey(fullUrl);
        Pair resultPair = null;
        Drawable cachedDrawable = PdpDataStore.getCachedDrawable(uri, nativeKey);
        // Returns null when nothing is cached. Otherwise the pair is (intrinsic width, intrinsic
        // height).
        if (cachedDrawable != null) {
            resultPair = new Pair(cachedDrawable.getIntrinsicWidth(), cachedDrawable.getIntrinsicHeight());
        }
        return resultPair;
    }
}
