/*
 * Builds the listener that decodes a URL's blurhash placeholder, and posts decode results to the
 * main thread tagged with the page name parsed from the URL.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class BlurhashLoader {
    public static void postBlurhashResult(boolean success, String url,
                                          String blurhash, BlurhashTarget target) {
        String pageName = UriSceneParser.getPageName(UriProtector.parse(url));
        MainThreadExecutor.runOnMainThread(new BlurhashShowTask(success, url, pageName, blurhash, target));
    }

    public static void loadBlurhash(String url, ImageInfo10 imageInfo) {
        // One fixed 20 by 20 target is shared by the listener and the callback.
        final BlurhashTarget target = new BlurhashTarget(20, 20);
        if (url != null) {
            // Nothing happens when the URL is null, has no non-empty blurhash query parameter, or
            // imageInfo is not a DrawableHolder.
            final String blurhash = UriParamReader.getParam(UriProtector.parse(url), "blurhash");
            if (blurhash != null && blurhash.length() != 0) {
                if (imageInfo == null || !(imageInfo instanceof DrawableHolder)) {
                    return;
                }
                DrawableHolder holder = (DrawableHolder) imageInfo;
                if (holder == null) {
                    return;
                }
                new DecodeTaskListener(blurhash, target, new BlurhashCallback(url, blurhash, target, holder));
            }
        }
    }
}
