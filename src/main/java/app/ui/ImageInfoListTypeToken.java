/*
 * Gson TypeToken that captures List<? extends GalleryUtil.ImageInfo> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.gallery.GalleryUtil;

import java.util.List;

public final class ImageInfoListTypeToken extends TypeToken<List<? extends GalleryUtil.ImageInfo>> {
}
