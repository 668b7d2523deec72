/*
 * Builds the PhotoModeImage list for an item's photo-mode info when downgrading is enabled.
 * populateImageList works only when the info or its list is missing, and sets the list while
 * holding a lock on the Aweme. buildImageList picks one URL per image based on ad traffic and the
 * downgrade type. It also computes each image's aspect ratio and records the narrowest image on
 * the info as it goes.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.MultiImageUrlInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoModeImageBuilder {

    /**
     * 缺省坐标 index
     */
    public static final int DEFAULT_INDEX = 0;

    public static void populateImageList(Aweme aweme) {

        if (!PhotoModeConfig2.isDowngradeEnabled) {
            return;
        }

        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        // Inside the lock the info is read again. If the info is still null nothing changes;
        // otherwise its list is replaced with a newly built one.
        if (photoModeImageInfo == null || photoModeImageInfo.getPhotoModeImageList() == null) {

            synchronized (aweme) {
                PhotoModeImageInfo photoModeImageInfo1 = aweme.getPhotoModeImageInfo();
                if (photoModeImageInfo1 != null) {
                    PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
                    // buildImageList returns null when the info has no image list, so the list can
                    // stay null.
                    photoModeImageInfo1.setPhotoModeImageList(photoModeImageInfo2 == null ? null : buildImageList(photoModeImageInfo2, AwemeExtKt.isAdTraffic(aweme)));
                }
            }
        }
    }

    /**
     * Returns null when the info has no image list; otherwise returns a new list with one entry
     * per model, in order, each carrying its index.
     */
    public static List buildImageList(PhotoModeImageInfo info, boolean isAd) {

        List<PhotoModeImageUrlModel> imageList = info.getImageList();
        List<PhotoModeImage> result = null;
        if (imageList != null) {
            Iterable<PhotoModeImageUrlModel> imageInfos = imageList;
            List<PhotoModeImage> list = new ArrayList<>(CollectionUtils2.sizeOrDefault(imageList, 10));
            Iterator<PhotoModeImageUrlModel> it = imageInfos.iterator();
            int i = 0;
            while (it.hasNext()) {
                int currentIndex = i;
                int nextIndex = currentIndex + 1;
                // Guards against the index overflowing after Integer.MAX_VALUE elements.
                if (currentIndex < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                PhotoModeImageUrlModel model = it.next();
                UrlModel urlModel;
                // Ads always use the no-watermark display image, and downgrade type 2 does too.
                // Type 3 tries the first bitrate image only for the first picture. Any other type
                // tries it for every picture. Each bitrate attempt falls back to the no-watermark
                // image when the bitrate list, its first entry, or that entry's image is null.
                if (isAd) {
                    urlModel = model.getDisplayImageNoWatermark();
                } else {
                    int downgradeType = PhotoModeConfig2.downgradeType;
                    if (downgradeType == 2) {
                        urlModel = model.getDisplayImageNoWatermark();
                    } else if (downgradeType == 3) {
                        if (currentIndex == 0) {
                            List<MultiImageUrlInfo> hdImages = model.getBitrateImages();
                            if (hdImages != null) {
                                MultiImageUrlInfo data = (MultiImageUrlInfo) ListUtils17.getOrNull(DEFAULT_INDEX, hdImages);
                                if (data != null) {
                                    UrlModel hdUrl = data.getImage();
                                    if (hdUrl != null) {
                                        urlModel = hdUrl;
                                    } else {
                                        urlModel = model.getDisplayImageNoWatermark();
                                    }
                                } else {
                                    urlModel = model.getDisplayImageNoWatermark();
                                }
                            } else {
                                urlModel = model.getDisplayImageNoWatermark();
                            }
                        } else {
                            urlModel = model.getDisplayImageNoWatermark();
                        }
                    } else {
                        List<MultiImageUrlInfo> hdImageList = model.getBitrateImages();
                        if (hdImageList != null) {
                            MultiImageUrlInfo data1 = (MultiImageUrlInfo) ListUtils17.getOrNull(DEFAULT_INDEX, hdImageList);
                            if (data1 != null) {
                                UrlModel hdUrl1 = data1.getImage();
                                urlModel = hdUrl1 != null ? hdUrl1 : model.getDisplayImageNoWatermark();
                            } else {
                                urlModel = model.getDisplayImageNoWatermark();
                            }
                        } else {
                            urlModel = model.getDisplayImageNoWatermark();
                        }
                    }
                }
                // A missing URL becomes an empty UrlModel, so every model still gets an entry at
                // its index.
                if (urlModel == null) {
                    urlModel = new UrlModel();
                }
                int uwidth = urlModel.getWidth();
                int uheight = urlModel.getHeight();
                // A zero height is treated as 1 so the ratio stays finite. For example, 1080 wide
                // by 1920 high passes 0.5625 to calcAspectRatio.
                if (uheight == 0) {
                    uheight = 1;
                }
                float aspect = ImageMetrics2.calcAspectRatio((double) uwidth / uheight);
                // The entry keeps the URL's own width and height, not the adjusted height.
                PhotoModeImage imgData = new PhotoModeImage(urlModel, urlModel.getWidth(), urlModel.getHeight(), aspect, model.getTranslatedDisplayImage(), currentIndex);
                // Only a strictly smaller ratio replaces the stored minimum, so the earliest of
                // several equal ratios stays. The comparison starts from whatever minimum the info
                // already holds.
                if (aspect < info.getMinAspectRatio()) {
                    info.setMinImage(imgData);
                    info.setMinAspectRatio(aspect);
                }
                list.add(imgData);
                i = nextIndex;
            }
            // Returns a copy of the built list.
            result = new ArrayList<>(list);
        }
        return result;
    }
}
