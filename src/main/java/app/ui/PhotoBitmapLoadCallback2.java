/*
 * Handles the result of a bitmap lookup for one photo slide. A usable bitmap is shown straight
 * away on the PhotosViewHolderV3. Before that, the callback builds load parameters marked as a
 * successful bitmap hit, sets a placeholder and hands the parameters to the slide controller.
 * Depending on FeatureSwitch.FLAG, it then either finishes the slide or still asks the controller
 * to load the image. A null or recycled bitmap falls through to a plain loadImage call with the
 * bound data. The shared BooleanHolder becomes true only on the success path, so the caller can
 * tell whether the bitmap was used.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.MultiBitrateAdapterErrorCode;
import com.ss.android.ugc.aweme.feed.model.PhotoSourceFromScene;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoBitmapLoadCallback2 extends LambdaBase implements Function1 {
    public final PhotosViewHolderV3 holder;
    public final BindDataWithDescription bindData;
    public final Aweme aweme;
    public final UrlModel uri;
    public final long requestId;
    public final String sourceTag;
    public final long startTime;
    public final BooleanHolder loaded;

    public PhotoBitmapLoadCallback2(PhotosViewHolderV3 holder, BindDataWithDescription bindData, Aweme aweme, UrlModel uri, long requestId, String sourceTag, long startTime, BooleanHolder loaded) {
        super(1);
        this.holder = holder;
        this.bindData = bindData;
        this.aweme = aweme;
        this.uri = uri;
        this.requestId = requestId;
        this.sourceTag = sourceTag;
        this.startTime = startTime;
        this.loaded = loaded;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A recycled bitmap cannot be drawn, so it is handled the same way as a miss.
        if (bitmap != null && !bitmap.isRecycled()) {
            PhotosViewHolderV3 viewHolder = this.holder;
            viewHolder.bitmapSetFromCache = true;
            int code = ImageLoadStatus.SUCCESS.getCode();
            Aweme aweme = this.aweme;
            String urls = null;
            String aid = aweme != null ? aweme.getAid() : null;
            Aweme aweme2 = this.aweme;
            // The traffic type stays 0 and the aid stays null when no Aweme is bound.
            int trafficType = aweme2 != null ? AdTrafficHelper.getTrafficType(aweme2) : 0;
            int viewIndex = this.holder.viewIndex;
            int code2 = MultiBitrateAdapterErrorCode.DEFAULT_CODE.getCode();
            UrlModel urlModel = this.uri;
            // Width and height stay null without a UrlModel, and urls stays null unless the model
            // also has a URL list.
            Integer width = urlModel != null ? Integer.valueOf(urlModel.getWidth()) : null;
            UrlModel urlModel2 = this.uri;
            Integer height = urlModel2 != null ? Integer.valueOf(urlModel2.getHeight()) : null;
            String desc = PhotoSourceFromScene.DEFAULT.getDesc();
            UrlModel urlModel3 = this.uri;
            if (urlModel3 != null) {
                List<String> urlList = urlModel3.getUrlList();
                if (urlList != null) {
                    urls = ListUtils17.joinUrls(urlList);
                }
            }
            int deliveryType = ImageDeliveryType.SUCCESS.getValue();
            // Builds the load record for this slide from the values gathered above: request id,
            // success code, view index, source tag, traffic type, aid, size, joined URLs and
            // delivery type, plus the literal BITMAP and RGB_565 tags. The holder keeps the record
            // in loadParams, which the controller and setBitmap calls below reuse.
            viewHolder.loadParams = new SlidesImageLoadParams(this.requestId, 0L, code, viewIndex, this.sourceTag, trafficType, aid, false, desc,
                    Integer.valueOf(code2), "-1", Integer.valueOf(-1), "", 0, 0, width, height, true, urls, "BITMAP",
                    false, true, true, "RGB_565", 0.0, null, null, null, deliveryType, 0, 0, -1911300096, 111);
            // Every controller access fetches getSlideController again and null-checks it, so a
            // holder without a controller still gets its bitmap set.
            PhotoModeImageLoader slideController = this.holder.getSlideController();
            if (slideController != null) {
                slideController.setPlaceholder(this.holder.viewIndex, CacheSource2.BITMAP_PLACEHOLDER);
            }
            PhotoModeImageLoader slideController2 = this.holder.getSlideController();
            if (slideController2 != null) {
                slideController2.handleLocalBitmap(this.holder.loadParams);
            }
            // The elapsed time is taken before setBitmap, so the reported read duration leaves out
            // the cost of displaying the bitmap.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            PhotosViewHolderV3 viewHolder2 = this.holder;
            viewHolder2.setBitmap(bitmap, true, viewHolder2.loadParams);
            // A non-zero flag ends the slide here with no further loading: the display mode is set
            // to NONE, the controller is marked finished, and showLoadingLogo is given that NONE
            // mode.
            if (((Number) FeatureSwitch.FLAG.getValue()).intValue() != 0) {
                PhotosViewHolderV3 viewHolder3 = this.holder;
                viewHolder3.displayMode = DisplayMode.NONE;
                PhotoModeImageLoader slideController3 = viewHolder3.getSlideController();
                if (slideController3 != null) {
                    slideController3.finished = true;
                }
                PhotoModeImageLoader slideController4 = this.holder.getSlideController();
                if (slideController4 != null) {
                    slideController4.showLoadingLogo(this.holder.displayMode);
                }
            } else {
                // When the flag is 0, the controller still runs loadImage for the bound position,
                // URL model, descriptions and quality, using the holder's current display mode and
                // page offset.
                DisplayMode displayMode = this.holder.getDisplayMode();
                PhotoModeImageLoader slideController3 = this.holder.getSlideController();
                if (slideController3 != null) {
                    BindDataWithDescription data = this.bindData;
                    slideController3.loadImage(data.position, data.imageUrlModel, data.descriptionComponents, displayMode, this.holder.pageOffset, data.highQuality);
                }
            }
            // The read-timing report is handed to the tracker's executor rather than run inline.
            EventTracker43.getExecutor().execute(new BitmapReadReporter(elapsedRealtime, this.startTime));
            // This is set last, after every success step has run.
            this.loaded.element = true;
        } else {
            // On a miss, no load record or placeholder is set and loaded keeps its value; the
            // controller loads from the bound data instead.
            DisplayMode loadingLogoDisplay = this.holder.getDisplayMode();
            PhotoModeImageLoader slideController = this.holder.getSlideController();
            if (slideController != null) {
                BindDataWithDescription data = this.bindData;
                slideController.loadImage(data.position, data.imageUrlModel, data.descriptionComponents, loadingLogoDisplay, this.holder.pageOffset, data.highQuality);
            }
        }
        return Unit.INSTANCE;
    }
}
