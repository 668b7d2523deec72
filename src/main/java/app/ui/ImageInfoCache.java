/*
 * Groups three string-keyed maps that cache, per key, an image's info, an integer index and a URI
 * string.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEImageFactory;

import java.util.HashMap;

public final class ImageInfoCache {
    public final HashMap<String, TEImageFactory.ImageInfo> imageInfoMap = new HashMap<>();
    public final HashMap<String, Integer> imageIndexMap = new HashMap<>();
    public final HashMap<String, String> imageUriMap = new HashMap<>();
}
