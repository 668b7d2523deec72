/*
 * Collects OCR and translation facts about a photo-mode post into parameter objects. getOcrInfo
 * describes one slide by index, and getTranslationInfo describes the post as a whole. Both fill
 * their fields only when the post is photo mode and OcrDebugParams.isDisableOcrCallBack returns
 * true. Otherwise they return an object whose four fields are all null. Yes/no facts are encoded
 * as Integer 1 or 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.TranslationInfo;
import com.ss.android.ugc.aweme.translation.service.ICLATranslatabilityService;

import java.util.List;

public final class PhotoModeOcrInfos {
    public static final int DEFAULT_VALUE = 0;

    /**
     * For slide i, the result holds four values: whether PreloadDecider marks the position
     * translatable, whether the slide has an OCR language, the slide number, and the language
     * itself. An index outside the image list gives a null language through getOrNull, so the
     * language flag is 0 and the last field is null.
     */
    public static PhotoTextSlideParams getOcrInfo(int i, Aweme aweme) {
        String ocrLanguage2 = null;
        if (PhotoCheck.isPhotoMode(aweme) && OcrDebugParams.isDisableOcrCallBack()) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            List<PhotoModeImageUrlModel> imageList;
            PhotoModeImageUrlModel photoModeImageUrlModel;
            String ocrLanguage;
            if (photoModeImageInfo != null && (imageList = photoModeImageInfo.getImageList()) != null
                    && (photoModeImageUrlModel = (PhotoModeImageUrlModel) ListUtils17.getOrNull(i, imageList)) != null) {
                ocrLanguage = photoModeImageUrlModel.getOcrLanguage();
            } else {
                ocrLanguage = null;
            }
            Integer isTranslatablePosition = PreloadDecider.INSTANCE.isTranslatablePosition(i, aweme) ? 1 : 0;
            // A null or empty language yields 0, and any non-empty language yields 1.
            Integer isNotEmpty = StringParser.isNotEmpty(ocrLanguage) ? 1 : 0;
            // The slide number is one-based, so i = 2 is reported as 3.
            Integer valueOf = Integer.valueOf(i + 1);
            // The OCR language is looked up again the same way to fill the last field.
            PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo2 != null) {
                List<PhotoModeImageUrlModel> imageList2 = photoModeImageInfo2.getImageList();
                if (imageList2 != null) {
                    PhotoModeImageUrlModel photoModeImageUrlModel2 = (PhotoModeImageUrlModel) ListUtils17.getOrNull(i, imageList2);
                    if (photoModeImageUrlModel2 != null) {
                        ocrLanguage2 = photoModeImageUrlModel2.getOcrLanguage();
                    }
                }
            }
            return new PhotoTextSlideParams(isTranslatablePosition, isNotEmpty, valueOf, ocrLanguage2);
        }
        return new PhotoTextSlideParams(null, null, null, null);
    }

    /**
     * Reports three 1/0 flags and the image major language itself. The flags say whether the major
     * language is non-empty, whether the translatable language list for the post is non-empty, and
     * whether the translatable languages query with a null second argument returns anything.
     */
    public static TranslationStatus getTranslationInfo(Aweme aweme) {
        if (PhotoCheck.isPhotoMode(aweme) && OcrDebugParams.isDisableOcrCallBack()) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            TranslationInfo translationInfo;
            String imageMajorLanguage;
            if (photoModeImageInfo != null && (translationInfo = photoModeImageInfo.getTranslationInfo()) != null) {
                imageMajorLanguage = translationInfo.getIamgeMajorLanguage();
            } else {
                imageMajorLanguage = null;
            }
            ICLATranslatabilityService service = PreloadDecider.INSTANCE;
            return new TranslationStatus(Integer.valueOf(StringParser.isNotEmpty(imageMajorLanguage) ? 1 : 0),
                    Integer.valueOf(!service.getTranslatableLanguageList(aweme).isEmpty() ? 1 : 0),
                    Integer.valueOf(!service.getTranslatableLanguages(aweme, null).isEmpty() ? 1 : 0), imageMajorLanguage);
        }
        return new TranslationStatus(null, null, null, null);
    }
}
