/*
 * A one-argument lambda that fills an EventBuilder with the parameters for one image in a photo
 * carousel. The parameters are its 1-based location, whether it is the current slide, its first
 * no-watermark image URL, a product id, a resolved carousel index and a live-photo flag. Most
 * inputs may be null and then fall back to 0, -1 or an empty string, but logger must not be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LivePhotoStruct;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoModeParamsFunction extends LambdaBase implements Function1 {
    public final int position;
    public final CarouselSlideState slideState;
    public final Aweme aweme;
    public final PhotoCarouselLogic logger;
    public final PhotoModeImageUrlModel imageUrlModel;

    public PhotoModeParamsFunction(
            int position,
            CarouselSlideState slideState,
            Aweme aweme,
            PhotoCarouselLogic logger,
            PhotoModeImageUrlModel imageUrlModel
    ) {
        super(1);
        this.position = position;
        this.slideState = slideState;
        this.aweme = aweme;
        this.logger = logger;
        this.imageUrlModel = imageUrlModel;
    }

    @Override
    public final Object invoke(Object o) {
        EventBuilder builder = (EventBuilder) o;
        // Position is 0-based and the logged location is 1-based, so position 2 is logged as 3.
        builder.withParam(CarouselEventParams.IMAGE_LOCATION, position + 1);

        // Logs 1 only when slideState and its readyChecker both exist and the checker returns true
        // for this position. A missing state or checker logs 0.
        builder.withParam(CarouselEventParams.IMAGE_IS_CURRENT, slideState != null && slideState.readyChecker != null && ((Boolean) slideState.readyChecker.invoke(position)).booleanValue() ? 1 : 0);

        Aweme aweme = this.aweme;
        PhotoModeImageInfo photoModeImageInfo = aweme == null ? null : aweme.getPhotoModeImageInfo();
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo == null ? null : photoModeImageInfo.getImageList();
        // Walks aweme, then image info, then the image list, then the entry at position, then the
        // no-watermark display image, then its first URL. Any missing link ends the chain as null.
        PhotoModeImageUrlModel imageModel = imageList == null ? null : (PhotoModeImageUrlModel) ListUtils.getOrNull(position, imageList);
        UrlModel displayImageNoWatermark = imageModel == null ? null : imageModel.getDisplayImageNoWatermark();
        List<String> urlList = displayImageNoWatermark == null ? null : displayImageNoWatermark.getUrlList();
        Object imageUrl = urlList == null ? null : ListUtils.getOrNull(0, urlList);
        // For example, an aweme without photo-mode image info logs IMAGE_ID as an empty string
        // instead of null.
        if (imageUrl == null) {
            imageUrl = "";
        }
        builder.withParam(CarouselEventParams.IMAGE_ID, imageUrl);

        // logger has no null guard, unlike the other inputs, so a null logger throws here.
        builder.withParam(CarouselEventParams.PRODUCT_ID, logger.getCarouselProductId(position));

        PhotoCarouselLogic carouselLogger = logger;
        CarouselSlideState slideState = this.slideState;
        // Without a slide state, -1 is passed to resolveCarouselIndex, which decides what that
        // maps to.
        builder.withParam(CarouselEventParams.CAROUSEL_INDEX, carouselLogger.resolveCarouselIndex(slideState == null ? -1 : slideState.index));

        PhotoModeImageUrlModel photoModeImageUrlModel = this.imageUrlModel;
        // The live-photo flag comes from the constructor's imageUrlModel, not from the image
        // looked up by position above. The caller must pass the matching image.
        LivePhotoStruct livePhotoStruct = photoModeImageUrlModel == null ? null : photoModeImageUrlModel.getLivePhotoStruct();
        builder.withParam(CarouselEventParams.IS_VIDEO, livePhotoStruct != null && livePhotoStruct.isLivePhoto() ? 1 : 0);
        return Unit.INSTANCE;
    }
}
