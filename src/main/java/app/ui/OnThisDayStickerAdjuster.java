/*
 * Prepares image-album stickers for a post created from On This Day data. When that data is
 * applicable, it first gives each image that lacks sticker info a fresh holder seeded with the
 * project's text stickers, and stores the album back on the edit model. Then, only if the adjust
 * flag is still set and the full-screen size is positive, it lays out each image's text stickers
 * again for that image's fitted height. Finally it clears the flag so that the layout pass runs
 * once.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnThisDayStickerAdjuster {
    public static final int DEFAULT_VALUE = 0;

    public static void applyOnThisDayStickers(VideoPublishEditModel videoPublishEditModel, ImageAlbumData imageAlbumData) {
        if (videoPublishEditModel.creativeModel.onThisDayData.isFromOnThisDay() && OnThisDayUtils2.isApplicable(videoPublishEditModel.creativeModel.onThisDayData)) {
            // A null argument falls back to the album already on the edit model.
            if (imageAlbumData == null) {
                imageAlbumData = videoPublishEditModel.getImageAlbumData();
            }
            List<SingleImageData> imageList = imageAlbumData == null ? null : imageAlbumData.getImageList();
            if (imageList != null) {
                for (SingleImageData singleImageData : imageList) {
                    // Images that already carry sticker info keep it; only empty ones get new
                    // lists, with text stickers copied from the creative model.
                    if (singleImageData.getStickerInfoNewEngine() == null) {
                        ImageStickerInfoNewEngine stickerInfoNewEngine = new ImageStickerInfoNewEngine(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new CopyOnWriteArrayList(), new ArrayList(), new ArrayList(), new MutableLiveData());
                        stickerInfoNewEngine.getTextStickerModels().addAll(videoPublishEditModel.creativeModel.stickerModel.textStickerModels);
                        singleImageData.setStickerInfoNewEngine(stickerInfoNewEngine);
                    }
                }
            }
            videoPublishEditModel.setImageAlbumData(imageAlbumData);
            FrameLayout.LayoutParams fullScreenLayoutParams = DeviceUtils2.getFullScreenLayoutParams();
            CreativeModel creativeModel = videoPublishEditModel.creativeModel;
            int width = fullScreenLayoutParams.width;
            int height = fullScreenLayoutParams.height;
            if (creativeModel.onThisDayData.isFromOnThisDay() && creativeModel.onThisDayData.getNeedAdjustStickers()
                    && OnThisDayUtils2.isApplicable(creativeModel.onThisDayData) && width > 0 && height > 0) {
                // The second pass reads imageAlbumModel from the creative model rather than the
                // local album variable.
                ImageAlbumData imageAlbumModel = creativeModel.imageAlbumModel;
                List<SingleImageData> albumImageList = imageAlbumModel == null ? null : imageAlbumModel.getImageList();
                if (albumImageList != null) {
                    for (SingleImageData singleImageData : albumImageList) {
                        ImageStickerInfoNewEngine stickerInfoNewEngine = singleImageData.getStickerInfoNewEngine();
                        if (stickerInfoNewEngine != null) {
                            SrcImageInfo srcImageInfo = singleImageData.getSrcImageInfo();
                            // Images with a zero width or height are skipped, which also keeps the
                            // aspect-ratio division from dividing by zero.
                            if (srcImageInfo.getWidth() > 0 && srcImageInfo.getHeight() > 0) {
                                float aspectRatio = (float) srcImageInfo.getWidth() / srcImageInfo.getHeight();
                                int textStyle = creativeModel.onThisDayData.getTextStyle();
                                ArrayList textStickers = new ArrayList<>(stickerInfoNewEngine.getTextStickerModels());
                                // Image height when fitted to the screen width, capped at the screen height
                                int fittedHeight = (int) (width / aspectRatio);
                                // For a 1080x1920 screen, a 3000x2000 image gives ratio 1.5 and a
                                // height of 720, while a 1000x2000 image gives 2160, which is
                                // capped to 1920.
                                if (height <= fittedHeight) {
                                    fittedHeight = height;
                                }
                                List adjustedStickers = OnThisDayTextStickerLayout.adjustTextStickers(textStyle, width, textStickers, height, width, fittedHeight);
                                // The adjusted list replaces the old one as a
                                // CopyOnWriteArrayList.
                                stickerInfoNewEngine.setTextStickerModels(new CopyOnWriteArrayList<>(adjustedStickers));
                            }
                        }
                    }
                }
                // The flag is cleared whenever the checks pass, even if the album had no images,
                // so a later call skips the layout.
                creativeModel.onThisDayData.setNeedAdjustStickers(false);
            }
        }
    }
}
