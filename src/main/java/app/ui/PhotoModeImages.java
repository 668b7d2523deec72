/*
 * Builds and caches the PhotoModeImage list for a photo-mode post and reads one entry by position.
 * The method rules match PhotoModeImageUtils, except that here a single flag enables the
 * multi-rate URL and the aspect ratio is rounded inline. getImageListCached builds the list once
 * under the info's lock, and getImageAt reads from it after a bounds check.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.ArrayList;
import java.util.List;

public final class PhotoModeImages {
    /**
     * Each URL model becomes an entry indexed by its list position. A null image list yields null
     * and an empty one an empty list. As entries are built, the info's min and max aspect ratio
     * and image are updated; the comparisons are strict, so ties keep the first image.
     */
    public static final List<PhotoModeImage> buildImageList(PhotoModeImageInfo photoModeImageInfo) {
        PhotoModeImageUrlModel photoModeImageUrlModel;
        UrlModel displayImageNoWatermark;
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
        ArrayList arrayList = null;
        if (imageList != null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.capacityFor(imageList, 10));
            int i = 0;
            for (Object obj : imageList) {
                int index = i;
                i = i + 1;
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                photoModeImageUrlModel = (PhotoModeImageUrlModel) obj;
                // With this flag on, the multi-rate target URL is preferred and the no-watermark
                // image is its fallback. With the flag off, only the no-watermark image is used.
                if (FlagHolder392.isEnabled()) {
                    displayImageNoWatermark = photoModeImageUrlModel.getTargetMultiRateImageUrl();
                    if (displayImageNoWatermark == null) {
                        displayImageNoWatermark = photoModeImageUrlModel.getDisplayImageNoWatermark();
                    }
                } else {
                    displayImageNoWatermark = photoModeImageUrlModel.getDisplayImageNoWatermark();
                }
                // A missing URL still produces an entry, backed by an empty UrlModel.
                if (displayImageNoWatermark == null) {
                    displayImageNoWatermark = new UrlModel();
                }
                int width = displayImageNoWatermark.getWidth();
                int height = displayImageNoWatermark.getHeight();
                // A zero height is treated as 1 so the division below cannot divide by zero.
                if (height == 0) {
                    height = 1;
                }
                Bitmap bitmap = BitmapHolder.bitmap;
                // aspect ratio rounded to two decimals
                float rint = ((float) ((int) Math.rint((double) width / height * 100))) / 100;
                UrlModel translatedDisplayImage = photoModeImageUrlModel.getTranslatedDisplayImage();
                PhotoModeImage photoModeImage2 = new PhotoModeImage(displayImageNoWatermark, displayImageNoWatermark.getWidth(), displayImageNoWatermark.getHeight(), rint, translatedDisplayImage, index);
                if (rint < photoModeImageInfo.getMinAspectRatio()) {
                    photoModeImageInfo.setMinImage(photoModeImage2);
                    photoModeImageInfo.setMinAspectRatio(rint);
                }
                if (rint > photoModeImageInfo.getMaxAspectRatio()) {
                    photoModeImageInfo.setMaxImage(photoModeImage2);
                    photoModeImageInfo.setMaxAspectRatio(rint);
                }
                arrayList2.add(photoModeImage2);
            }
            arrayList = new ArrayList(arrayList2);
        }
        return arrayList;
    }

    /**
     * Builds the list once and stores it under the info's monitor. A null build leaves null
     * stored, returns a new empty list to the caller, and is retried on the next call.
     */
    public static final List<PhotoModeImage> getImageListCached(PhotoModeImageInfo photoModeImageInfo) {
        List<PhotoModeImage> photoModeImageList;
        synchronized (photoModeImageInfo) {
            photoModeImageList = photoModeImageInfo.getPhotoModeImageList();
            if (photoModeImageList == null) {
                photoModeImageInfo.setPhotoModeImageList(buildImageList(photoModeImageInfo));
                photoModeImageList = photoModeImageInfo.getPhotoModeImageList();
                if (photoModeImageList == null) {
                    photoModeImageList = new ArrayList<PhotoModeImage>();
                }
                return photoModeImageList;
            }
        }
        return photoModeImageList;
    }

    /**
     * Returns null when the post has no image info or the position fails the check from 0 up to
     * the guarded size. Otherwise it returns the entry read through ListProtector.get from the
     * cached list.
     */
    public static final PhotoModeImage getImageAt(int position, Aweme aweme) {
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        PhotoModeImage photoModeImage = null;
        if (photoModeImageInfo != null && position <= ListUtils16.guard(getImageListCached(photoModeImageInfo)).size && position >= 0) {
            photoModeImageInfo = aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                photoModeImage = ListProtector.get(getImageListCached(photoModeImageInfo), position);
            }
        }
        return photoModeImage;
    }
}
