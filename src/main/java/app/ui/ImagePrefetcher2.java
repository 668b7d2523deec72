/*
 * Schedules background prefetches of an image's first URL and attaches blank-detection flags that
 * are kept per image URI. resetBlankStatus creates or clears the entry for a URI. prefetchImage
 * reads that entry to build a PrefetchRequest, which a PrefetchRunnable then handles on a
 * background thread.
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

public final class ImagePrefetcher2 {

    public List<String> imageUrls;

    /**
     * Grows on every prefetch call and keeps duplicates. It is checked before each add to learn
     * whether the URL was requested before.
     */
    public final List<String> pendingPrefetchUrls;

    /**
     * Maps an image URI to its placeholder and blank-check flags. A null URI is looked up under
     * "".
     */
    public final Map<String, DetectBlankInfoAlt> mainUrlBlankStatus;

    public boolean prefetchEnabled;

    public ImagePrefetcher2() {
        this.imageUrls = new ArrayList<>();
        this.pendingPrefetchUrls = new ArrayList<>();
        this.mainUrlBlankStatus = new LinkedHashMap<>();
        this.prefetchEnabled = true;
    }

    // Clears the flags of an already tracked key, otherwise starts tracking it
    public final void resetBlankStatus(String key) {
        if (key == null) {
            return;
        }
        if (mainUrlBlankStatus.containsKey(key)) {
            DetectBlankInfoAlt existing = (DetectBlankInfoAlt) IKitSdkKitManager.getOrNull(key, mainUrlBlankStatus);
            if (existing != null) {
                existing.hasSetPlaceholder = false;
                existing.blankChecked = false;
            }
            return;
        }
        // New keys start from DetectBlankInfoAlt(0), and later calls for the same key clear its
        // two flags instead of replacing the entry.
        mainUrlBlankStatus.put(key, new DetectBlankInfoAlt(0));
    }

    /**
     * image is dereferenced without a check, so it must be non-null. The call returns quietly when
     * str is null, the URL list is null or gives no first item, or the resolved URL is empty.
     */
    public final void prefetchImage(final View view, final int i, final String str, final Image image, final Boolean bool) {
        if (str == null) {
            return;
        }
        final List<String> urls = image.getUrls();
        if (urls == null) {
            return;
        }
        final String firstOrNull = ListUtils17.firstItem(urls);
        if (firstOrNull == null) {
            return;
        }
        final String str2 = EcomImageUriResolver.INSTANCE.resolveUrlInternal(firstOrNull, false).url;
        if (str2.length() == 0) {
            return;
        }

        // The check runs before the add. The first call for URL "a" gets false, every later call
        // gets true, and the list holds one copy per call.
        final boolean contains = pendingPrefetchUrls.contains(str2);
        this.pendingPrefetchUrls.add(str2);
        final String url = image.getUri();
        final DetectBlankInfoAlt existing = mainUrlBlankStatus.get(url == null ? "" : url);
        final boolean hasSetPlaceholder;
        if (existing != null) {
            hasSetPlaceholder = existing.hasSetPlaceholder;
        } else {
            // If the URI is not tracked, the placeholder flag becomes true when PdpDataStore holds
            // a cached drawable for (str, URI).
            hasSetPlaceholder = PdpDataStore.getCachedDrawable(str, image.getUri()) != null;
        }
        final String url2 = image.getUri();
        final DetectBlankInfoAlt existing2 = mainUrlBlankStatus.get(url2 != null ? url2 : "");
        // An untracked URI reports false for blankChecked.
        final boolean blankChecked = existing2 != null ? existing2.blankChecked : false;
        final Uri uri = UriProtector.parse(str2);
        final PrefetchRequest request = new PrefetchRequest<>(view, str2, i, hasSetPlaceholder, blankChecked, contains, bool);
        // The request and parsed URI go to the background runnable together with the tag 19.
        AvatarThreadUtil.postBackground(new PrefetchRunnable(this, uri, request, 19));
    }
}
