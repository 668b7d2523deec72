/*
 * Schedules background prefetches of an image's first URL. Each request carries the placeholder
 * and blank-check flags kept per image URI in mainUrlBlankStatus. No method here fills that map,
 * so the flags are read only.
 */
package app.ui;

import app.lambda.PrefetchRunnable;

import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImagePrefetcherLegacy {

    public List<String> imageUrls;

    public final List<String> pendingPrefetchUrls;

    /**
     * Keyed by image URI, with "" standing in for a null URI on lookup.
     */
    public final Map<String, DetectBlankInfo> mainUrlBlankStatus;

    public boolean prefetchEnabled;

    public ImagePrefetcherLegacy() {
        this.imageUrls = new ArrayList<>();
        this.pendingPrefetchUrls = new ArrayList<>();
        this.mainUrlBlankStatus = new LinkedHashMap<>();
        this.prefetchEnabled = true;
    }

    /**
     * image must be non-null. The call returns when str is null, the URL list is null or has no
     * first item, or the resolved URL is empty.
     */
    public final void prefetchImage(final View view, final int i, final String str, final Image image, final Boolean bool) {
        if (str == null) return;
        List<String> urls = image.getUrls();
        if (urls == null) return;
        String firstUrl = ListUtils17.firstItem(urls);
        if (firstUrl == null) return;
        String nativeUrl = EcomImageUriResolver.INSTANCE.resolveUrlInternal(firstUrl, false).url;
        if (nativeUrl.length() == 0) return;

        // Computed before the add, so only repeat requests for the same resolved URL get true. The
        // list keeps every copy.
        boolean contains = this.pendingPrefetchUrls.contains(nativeUrl);
        this.pendingPrefetchUrls.add(nativeUrl);

        String stableName = image.getUri();
        DetectBlankInfo blankEntry = mainUrlBlankStatus.get(stableName != null ? stableName : "");
        // A tracked entry supplies hasSetPlaceholder. Otherwise the flag is true when PdpDataStore
        // holds a cached drawable for (str, URI).
        boolean isBlank = blankEntry != null ? blankEntry.hasSetPlaceholder : PdpDataStore.getCachedDrawable(str, image.getUri()) != null;

        String detectKey = image.getUri();
        blankEntry = mainUrlBlankStatus.get(detectKey != null ? detectKey : "");
        // An untracked URI gives false.
        boolean isBlankStatus = blankEntry != null ? blankEntry.blankChecked : false;

        Uri parsed = UriProtector.parse(nativeUrl);
        PrefetchRequestLegacy request = new PrefetchRequestLegacy<>(view, nativeUrl, i, isBlank, isBlankStatus, contains, bool);
        // Runs the request on a background thread, tagged 17.
        AvatarThreadUtil.postBackground(new PrefetchRunnable(this, parsed, request, 17));
    }
}
