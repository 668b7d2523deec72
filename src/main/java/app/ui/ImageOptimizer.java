/*
 * Reports image URLs to ImageSceneUtils under a scene, and helps build image bundles and load
 * images into views. processUrl returns URLs of scenes listed in the image-optimise settings
 * unchanged. It hands every other URL and its target size to
 * CcdcOcrUtils.replaceCoordinatesAndReport.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommercelive.common.settings.EcLiveImageOptimizeSettings;

import java.util.ArrayList;
import java.util.List;

public final class ImageOptimizer {
    public static final ImageOptimizer INSTANCE = new ImageOptimizer();

    public static void reportImage(ImageOptimizer _this, String url, ImageScene scene) {
        _this.getClass();
        ImageSceneUtils.reportImageUrl(url, scene, null, null, false, false, null, null);
    }

    /**
     * Returns null for a null list. Otherwise it returns a new list with the same elements in
     * order, reporting each one as it is copied.
     */
    public static List reportAndCollect(ImageOptimizer _this, List urls, ImageScene scene) {
        _this.getClass();
        ArrayList result = null;
        if (urls != null) {
            ArrayList reported = new ArrayList(CollectionUtils2.collectionSizeOrDefault(urls, 10));
            for (Object obj : urls) {
                ImageSceneUtils.reportImageUrl((String) obj, scene, null, null, false, false, null, null);
                reported.add(obj);
            }
            result = reported;
        }
        return result;
    }

    public static String processUrl(String url, int newWidth, int newHeight, ImageScene scene) {
        String sceneName = scene.getValue();
        List whitelist = ((EcLiveImageOptimizeSettings.EcLiveImageOptimizeSettingsConfig) EcLiveImageOptimizeSettings.LIZIZ.getValue()).sceneList;
        // A listed scene is reported here and its URL is returned as given.
        if (whitelist.contains(sceneName)) {
            ImageSceneUtils.reportImageUrl(url, scene, null, null, false, false, null, null);
            return url;
        }
        return CcdcOcrUtils.replaceCoordinatesAndReport(url, newWidth, newHeight, scene);
    }

    public final ImageUrlModel2 toImageBundle(List<String> list, ImageScene scene) {
        // Only an empty list yields null; a null list still builds a bundle, which wraps the null
        // returned by reportAndCollect.
        boolean shouldBuild = list == null || !list.isEmpty();
        if (!shouldBuild) {
            return null;
        }
        return new ImageUrlModel2(reportAndCollect(this, list, scene));
    }

    public final void loadImageInto(ImageScene scene, SmartImageView target, String url) {
        if (target == null) {
            return;
        }
        // A null or empty URL loads nothing and is not reported.
        boolean isEmpty = url == null || url.length() == 0;
        if (!isEmpty) {
            reportImage(this, url, scene);
            ImageRequest5 request = ImageLoader11.createRequest(url);
            request.target = target;
            ViewUtils5.applyRequest(request);
        }
    }
}
