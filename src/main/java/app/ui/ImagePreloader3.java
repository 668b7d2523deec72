/*
 * Turns an image post into a list of display-image URIs and starts a decode fetch for a single URL
 * at a chosen priority. CarouselPageListener uses both to fetch the image three pages ahead of a
 * settled page.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.rich.reward.DisplayImage;
import com.ss.android.ugc.aweme.rich.reward.ImageItem;
import com.ss.android.ugc.aweme.rich.reward.ImagePostInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.text.a0;

public final class ImagePreloader3 {
    public static final ImagePreloader3 instance = new ImagePreloader3();

    /**
     * Returns the shared EmptyList2 when the info or its image list is null or empty. Otherwise it
     * builds a new list in image order that skips items without a display image or URI and drops
     * URIs for which a0.LJJJ is true; that list can still be empty.
     */
    public static List extractImageUris(ImagePostInfo postInfo) {
        if (postInfo == null) {
            return EmptyList2.INSTANCE;
        }
        List images = postInfo.getImages();
        if (images == null) {
            images = EmptyList2.INSTANCE;
        }
        if (images.isEmpty()) {
            return EmptyList2.INSTANCE;
        }
        List result = new ArrayList();
        for (ImageItem item : (List<ImageItem>) images) {
            DisplayImage displayImage = item.getDisplayImage();
            String it = displayImage != null ? displayImage.getUri() : null;
            if (it != null) {
                result.add(it);
            }
        }
        List uris = new ArrayList();
        for (Object element : result) {
            if (!a0.LJJJ((String) element)) {
                uris.add(element);
            }
        }
        return uris;
    }

    /**
     * Skips null URLs and any for which a0.LJJJ is true. The tag is used only for logging and
     * becomes the PreloadCallback9 url field; the callback runs on the direct executor and closes
     * the data source.
     */
    public static void preloadUrl(Context context, String url, String tag, Priority7 priority) {
        if (url != null && !a0.LJJJ(url)) {
            StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("preloadSingleUrl start: ").append(tag));
            try {
                ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(UriProtector.parse(url));
                builder.requestPriority = priority;
                ImageRequest3 request = builder.build();
                DataSource16<ImageResult2<DecodedImage>> dataSource = CacheManager5.getInstance().getImagePipeline()
                        .fetchDecodedImage(request, ViewUtils5.callerContextOf(context));
                PreloadCallback9 callback = new PreloadCallback9(tag, dataSource);
                ((BaseDataSource) dataSource).subscribe(callback, ImageExecutor.directExecutor);
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                ResultCompat.constructor_impl(new ResultFailure(th));
            }
        }
    }
}
