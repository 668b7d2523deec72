/*
 * Turns a photo-mode post's image URL models into PhotoModeImage entries with rounded aspect
 * ratios, and answers flag questions about a post. pickImageUrl chooses the URL for each model;
 * buildImageList converts the whole list, and getImageListCached stores that list on the info
 * object under the info's lock. computeSingleImage and getOrInitPhotoAt build one entry on demand
 * instead. Both builders update the info's running min and max aspect ratio and image. The other
 * helpers classify a post from its text info, its creation functions or a setting.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.CreationInfo;
import com.ss.android.ugc.aweme.feed.model.AnimatedImageInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.PhotoModeTextInfo;

import java.util.ArrayList;
import java.util.List;

public final class PhotoModeImageUtils {
    /**
     * Builds the entry for one position only, logging the requested position and the list size
     * first. It returns null when the position is at or past the size or when the stored model is
     * null. Like buildImageList it may lower the info's min or raise its max aspect ratio; because
     * the comparisons are strict, a repeated call for the same image leaves them unchanged.
     */
    public static final PhotoModeImage computeSingleImage(PhotoModeImageInfo photoModeImageInfo, int position) {
        int i = 0;
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
        if (imageList != null) {
            i = imageList.size();
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("computeSinglePhotoModeImage position : ");
        newBuilder.append(position);
        newBuilder.append(", imageList size : ");
        newBuilder.append(i);
        ErrorReporter5.log(4, "PhotoModeBitrate", StringBuilderUtils.build(newBuilder));
        PhotoModeImageUrlModel photoModeImageUrlModel = null;
        // A null image list leaves the size at 0, so every position returns null here.
        if (position >= i) {
            return null;
        }
        List<PhotoModeImageUrlModel> imageList2 = photoModeImageInfo.getImageList();
        if (imageList2 != null) {
            photoModeImageUrlModel = ListProtector.get(imageList2, position);
        }
        if (photoModeImageUrlModel == null) {
            return null;
        }
        UrlModel pickImageUrl = pickImageUrl(photoModeImageUrlModel);
        // A missing URL falls back to an empty UrlModel, so an entry is still built with whatever
        // size that model reports.
        if (pickImageUrl == null) {
            pickImageUrl = new UrlModel();
        }
        int width = pickImageUrl.getWidth();
        int height = pickImageUrl.getHeight();
        // A zero height becomes 1 to avoid dividing by zero; for example, width 1080 and height 0
        // give a raw ratio of 1080.0.
        if (height == 0) {
            height = 1;
        }
        // The ratio is divided in double and then rounded by roundRatio; for example, 1080 by 1920
        // gives a raw 0.5625.
        float roundRatio = ImageMetrics2.roundRatio((double) width / height);
        UrlModel translatedDisplayImage = photoModeImageUrlModel.getTranslatedDisplayImage();
        // The entry keeps the model's own height, not the adjusted 1, and stores the position as
        // its index.
        PhotoModeImage photoModeImage = new PhotoModeImage(pickImageUrl, pickImageUrl.getWidth(), pickImageUrl.getHeight(), roundRatio, translatedDisplayImage, position);
        // Strict comparisons mean a tie keeps the image recorded earlier as min or max.
        if (roundRatio < photoModeImageInfo.getMinAspectRatio()) {
            photoModeImageInfo.setMinImage(photoModeImage);
            photoModeImageInfo.setMinAspectRatio(roundRatio);
        }
        if (roundRatio > photoModeImageInfo.getMaxAspectRatio()) {
            photoModeImageInfo.setMaxImage(photoModeImage);
            photoModeImageInfo.setMaxAspectRatio(roundRatio);
        }
        return photoModeImage;
    }

    /**
     * Returns the index the settings assign to this post's aid for photo-mode posts, and -1 for
     * null or non-photo posts.
     */
    public static final int getBitrateIndex(Aweme aweme) {
        if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            return FeatureFlagHolder12.INSTANCE.getSettings().getIndexForAid(aweme.getAid());
        }
        return -1;
    }

    /**
     * Converts each URL model in order into an entry whose index is its list position, with the
     * same sizing and rounding as computeSingleImage. A null image list returns null and an empty
     * one returns an empty list. As entries are built, the info's min and max aspect ratio and
     * image are updated, and ties keep the first image.
     */
    public static final List<PhotoModeImage> buildImageList(PhotoModeImageInfo photoModeImageInfo) {
        PhotoModeImageUrlModel photoModeImageUrlModel;
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
        ArrayList arrayList = null;
        if (imageList != null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.capacityFor(imageList, 10));
            int i = 0;
            for (Object obj : imageList) {
                int index = i;
                i = i + 1;
                // The counter only goes negative after int overflow, and that case throws.
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                photoModeImageUrlModel = (PhotoModeImageUrlModel) obj;
                UrlModel pickImageUrl = pickImageUrl(photoModeImageUrlModel);
                if (pickImageUrl == null) {
                    pickImageUrl = new UrlModel();
                }
                int width = pickImageUrl.getWidth();
                int height = pickImageUrl.getHeight();
                if (height == 0) {
                    height = 1;
                }
                float roundRatio = ImageMetrics2.roundRatio((double) width / height);
                UrlModel translatedDisplayImage = photoModeImageUrlModel.getTranslatedDisplayImage();
                PhotoModeImage photoModeImage2 = new PhotoModeImage(pickImageUrl, pickImageUrl.getWidth(), pickImageUrl.getHeight(), roundRatio, translatedDisplayImage, index);
                if (roundRatio < photoModeImageInfo.getMinAspectRatio()) {
                    photoModeImageInfo.setMinImage(photoModeImage2);
                    photoModeImageInfo.setMinAspectRatio(roundRatio);
                }
                if (roundRatio > photoModeImageInfo.getMaxAspectRatio()) {
                    photoModeImageInfo.setMaxImage(photoModeImage2);
                    photoModeImageInfo.setMaxAspectRatio(roundRatio);
                }
                arrayList2.add(photoModeImage2);
            }
            // The caller receives a new ArrayList holding the built entries.
            arrayList = new ArrayList(arrayList2);
        }
        return arrayList;
    }

    /**
     * Uses the no-watermark display image unless either flag is on. With a flag on it prefers the
     * multi-rate target URL and falls back to the no-watermark image when that is null. The result
     * can still be null when the chosen getter returns null.
     */
    public static final UrlModel pickImageUrl(PhotoModeImageUrlModel photoModeImageUrlModel) {
        UrlModel displayImageNoWatermark;
        if (!FlagHolder392.isEnabled() && !PreloadFlags4.isEnabled()) {
            displayImageNoWatermark = photoModeImageUrlModel.getDisplayImageNoWatermark();
        } else {
            displayImageNoWatermark = photoModeImageUrlModel.getTargetMultiRateImageUrl();
            if (displayImageNoWatermark == null) {
                return photoModeImageUrlModel.getDisplayImageNoWatermark();
            }
        }
        return displayImageNoWatermark;
    }

    /**
     * Builds the list lazily and stores it on the info while holding the info's monitor, so
     * concurrent callers build it once. When building yields null, null is stored and the caller
     * gets a new empty list, so the next call tries to build again.
     */
    public static final List<PhotoModeImage> getImageListCached(PhotoModeImageInfo photoModeImageInfo) {
        List<PhotoModeImage> photoModeImageList;
        synchronized (photoModeImageInfo) {
            photoModeImageList = photoModeImageInfo.getPhotoModeImageList();
            if (photoModeImageList == null) {
                photoModeImageInfo.setPhotoModeImageList(PhotoModeImageUtils.buildImageList(photoModeImageInfo));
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
     * This method, isComment2Post, isConvertedText and isText2Image share one pattern: false for a
     * null or non-photo post or a missing text info, and otherwise the text info's own flag.
     */
    public static final boolean isAiTextMode(Aweme aweme) {
        if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            PhotoModeTextInfo photoModeTextInfo = aweme.getPhotoModeTextInfo();
            if (photoModeTextInfo != null) {
                return photoModeTextInfo.isAITextMode();
            }
        }
        return false;
    }

    public static final boolean isComment2Post(Aweme aweme) {
        if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            PhotoModeTextInfo photoModeTextInfo = aweme.getPhotoModeTextInfo();
            if (photoModeTextInfo != null) {
                return photoModeTextInfo.isComment2Post();
            }
        }
        return false;
    }

    public static final boolean isConvertedText(Aweme aweme) {
        if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            PhotoModeTextInfo photoModeTextInfo = aweme.getPhotoModeTextInfo();
            if (photoModeTextInfo != null) {
                return photoModeTextInfo.isConvertedText();
            }
        }
        return false;
    }

    /**
     * Returns 1 when the creation functions include the inspiration marker, and 0 otherwise,
     * including when the post, creation info or list is null.
     */
    public static final int getInspirationAddedFlag(Aweme aweme) {
        int i = 0;
        if (aweme != null) {
            CreationInfo creationInfo = aweme.getCreationInfo();
            if (creationInfo != null) {
                List<String> creationUsedFunctions = creationInfo.getCreationUsedFunctions();
                if (creationUsedFunctions != null && creationUsedFunctions.contains("is_inspiration_added")) {
                    i = 1;
                }
            }
        }
        return i;
    }

    public static final boolean isAnimatedImage(Aweme aweme) {
        // The post is read directly here, so the caller must pass a non-null one; the result is
        // true only for aweme type 0 with animated info type 1.
        if (aweme.getAwemeType() == 0) {
            AnimatedImageInfo animatedImageInfo = aweme.getAnimatedImageInfo();
            if (animatedImageInfo != null) {
                Integer type = animatedImageInfo.getType();
                if (type != null && type.intValue() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isPhotoModeWithoutMusic(Aweme aweme) {
        return AwemeExtKt.isPhotoMode(aweme) && aweme.getMusic() == null;
    }

    /**
     * Same 1/0 scheme as getInspirationAddedFlag, keyed on the photo-text marker.
     */
    public static final int getPhotoTextAddedFlag(Aweme aweme) {
        int i = 0;
        if (aweme != null) {
            CreationInfo creationInfo = aweme.getCreationInfo();
            if (creationInfo != null) {
                List<String> creationUsedFunctions = creationInfo.getCreationUsedFunctions();
                if (creationUsedFunctions != null && creationUsedFunctions.contains("is_photo_text_added")) {
                    i = 1;
                }
            }
        }
        return i;
    }

    public static final boolean isText2Image(Aweme aweme) {
        if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            PhotoModeTextInfo photoModeTextInfo = aweme.getPhotoModeTextInfo();
            if (photoModeTextInfo != null) {
                return photoModeTextInfo.isText2Image();
            }
        }
        return false;
    }

    /**
     * Returns true at once for converted-text posts or posts that BaseAd.isBlocked reports.
     * Otherwise the text_image_tag_type setting must equal 2 and the post must be text-to-image
     * with exactly one photo. An exception while reading the setting gives false.
     */
    public static final boolean shouldShowTextImageTag(Aweme aweme) {
        if (aweme != null && (isConvertedText(aweme) || BaseAd.isBlocked(aweme))) {
            return true;
        }
        try {
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "text_image_tag_type", true) != 2) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return isText2Image(aweme) && aweme != null && PhotoCountUtils.countPhotos(aweme) == 1;
    }

    /**
     * When z is false or the preload flag is off, the entry is read from the cached full list.
     * Otherwise only this entry is built under the info's lock and written into the stored list at
     * that position.
     */
    public static final PhotoModeImage getOrInitPhotoAt(Aweme aweme, int position, boolean z) {
        if (!z || !PreloadFlags4.isEnabled()) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            PhotoModeImage photoModeImage = null;
            // The position must be non-negative and no greater than the guarded list's size before
            // the cached list is read. The list is fetched again for the read itself.
            if (photoModeImageInfo != null && position <= ListUtils16.guard(getImageListCached(photoModeImageInfo)).size && position >= 0) {
                PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
                if (photoModeImageInfo2 != null) {
                    photoModeImage = ListProtector.get(getImageListCached(photoModeImageInfo2), position);
                }
            }
            return photoModeImage;
        }
        PhotoModeImageInfo photoModeImageInfo3 = aweme.getPhotoModeImageInfo();
        if (photoModeImageInfo3 != null) {
            PhotoModeImage computeSingleImage;
            synchronized (photoModeImageInfo3) {
                computeSingleImage = computeSingleImage(photoModeImageInfo3, position);
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("getOrInitPhotoAt compute ");
                UrlModel urlModel = computeSingleImage == null ? null : computeSingleImage.urlModel;
                builder.append(urlModel == null ? null : urlModel.getUri());
                builder.append(" : ");
                builder.append(computeSingleImage == null ? null : Integer.valueOf(computeSingleImage.width));
                builder.append(" * ");
                builder.append(computeSingleImage == null ? null : Integer.valueOf(computeSingleImage.height));
                builder.append(' ');
                StringBuilderUtils.build(builder);
                if (computeSingleImage != null) {
                    List<PhotoModeImage> photoModeImageList = photoModeImageInfo3.getPhotoModeImageList();
                    if (photoModeImageList != null) {
                        // The new entry replaces the one at this position only when a list is
                        // already stored, so a missing list stays unbuilt.
                        photoModeImageList.set(position, computeSingleImage);
                    }
                }
            }
            return computeSingleImage;
        }
        return null;
    }
}
