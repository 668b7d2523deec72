/*
 * Gson TypeToken that captures GalleryLRUCacheInfo for JSON conversion calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.GalleryLRUCacheInfo;

public final class GalleryLruCacheInfoType extends TypeToken<GalleryLRUCacheInfo> {}
