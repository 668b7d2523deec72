/*
 * Creates one PhotoSearchSysRecommendApi when the class loads and keeps it in a static field
 * shared by all callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.api.PhotoSearchSysRecommendApi;

public final class PhotoSearchSysRecommendApiHolder {
    public static final PhotoSearchSysRecommendApiHolder INSTANCE = new PhotoSearchSysRecommendApiHolder();
    public static final PhotoSearchSysRecommendApi api = LazyServiceHolder.getService().create(PhotoSearchSysRecommendApi.class);
}
