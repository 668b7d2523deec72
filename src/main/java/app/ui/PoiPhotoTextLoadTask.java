/*
 * A no-argument task that asks the image cache whether its URI is cached. It hands the answer to a
 * PoiPhotoTextImageCallback built from the same assem, URI, POI id and picture source.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.poi.albummix.feed.PoiPhotoTextRootAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoiPhotoTextLoadTask extends LambdaBase implements Function0 {
    public final PoiPhotoTextRootAssem assem;
    public final Uri uri;
    public final String poiId;
    public final String picSource;

    @Override
    public final Object invoke() {
        PoiPhotoTextRootAssem photoTextRootAssem = this.assem;
        Uri uri = this.uri;
        String str = this.poiId;
        String str2 = this.picSource;
        FileResolver imageCache = ImageRequestFactory4.getImageCache();
        // When no image cache is available, nothing happens: no callback runs and the views keep
        // their state.
        if (imageCache != null) {
            imageCache.checkInCache(uri, new PoiPhotoTextImageCallback<>(photoTextRootAssem, uri, str, str2));
        }
        return Unit.INSTANCE;
    }

    public PoiPhotoTextLoadTask(PoiPhotoTextRootAssem poiPhotoTextRootAssem, Uri uri, String str, String str2) {
        super(0);
        this.assem = poiPhotoTextRootAssem;
        this.uri = uri;
        this.poiId = str;
        this.picSource = str2;
    }
}
