/*
 * Asks the translation service proxy two yes-or-no questions about a feed item and records the
 * answers as strings in a PhotoTitleParams. The photo-title check pairs the item's language
 * detection with whether it has a non-empty photo title, and on success stores the translation
 * source language; the caption check pairs translation visibility with a non-empty description,
 * and on success stores the original caption. Either value is null when its check fails. Secondary
 * and tertiary builders return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;

public final class PhotoModeMobParamsProvider implements MobParamsProvider {
    @Override
    public EventParam3 buildParams(FeedParamContext feedParamContext) {
        Aweme aweme = feedParamContext.aweme;
        TranslationServiceProxy translationServiceProxy = TranslationServiceProxy.INSTANCE;

        // Called even when aweme is null; only the title and description lookups below guard
        // against a null item.
        boolean isAwemeLanguageDetected = translationServiceProxy.isAwemeLanguageDetected(aweme);

        PhotoModeImageInfo photoModeImageInfo = null;
        if (aweme != null) {
            photoModeImageInfo = aweme.getPhotoModeImageInfo();
        }

        boolean shouldShowTranslationTooltip = translationServiceProxy.shouldShowTranslationTooltip(isAwemeLanguageDetected,
                StringParser.isNotEmpty(
                        photoModeImageInfo != null ? photoModeImageInfo.getTitle() : null));
        String translationSourceLanguage = shouldShowTranslationTooltip ? translationServiceProxy.getTranslationSourceLanguage(aweme) : null;


        // Reuses the tooltip check with different inputs: whether the translation is visible and
        // whether the description is non-empty.
        boolean isTranslationVisible = translationServiceProxy.shouldShowTranslationTooltip(
                TranslationServiceProxy.INSTANCE.isAwemeTranslationVisible(aweme),
                StringParser.isNotEmpty(aweme != null ? aweme.getDesc() : null)
        );


        PhotoTitleParams photoTitleParams = new PhotoTitleParams();
        // The original caption lands under title_not_translatable_reason, and the source language
        // under the photo-title key.
        photoTitleParams.titleNotTranslatableReason =
                isTranslationVisible ? TranslationServiceProxy.INSTANCE.getOriginalCaption(aweme) : null;
        photoTitleParams.photoTitleNotTranslatableReason = translationSourceLanguage;
        return photoTitleParams;
    }

    @Override
    public EventParam3 buildSecondaryParams(FeedParamContext feedParamContext) {
        return null;
    }

    @Override
    public EventParam3 buildTertiaryParams(FeedParamContext feedParamContext) {
        return null;
    }
}
