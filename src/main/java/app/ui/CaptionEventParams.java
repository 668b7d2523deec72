/*
 * Adds caption and translation status fields for one item to an analytics ParamsBuilder. A
 * non-null reason string marks captions as unavailable and is also logged as
 * captions_unavailable_reason.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class CaptionEventParams {
    /**
     * A null item adds nothing. A null bool omits caption_type; true logs "original" and false
     * logs "translation".
     */
    public static final void addCaptionParams(ParamsBuilder paramsBuilder, Aweme aweme, Boolean bool, String str) {
        if (aweme != null) {
            boolean z = false;
            if (str != null) {
                z = true;
            }
            String str2;
            // Photo-mode items skip caption_type and both caption status keys, but can still
            // receive the auto-translation and reason fields.
            if (!AwemeExtKt.isPhotoMode(aweme)) {
                if (!(bool == null)) {
                    paramsBuilder.putString("caption_type", bool.booleanValue() ? "original" : "translation");
                }
                // Exactly one status key is written: original_caption_status when the item has an
                // original caption, otherwise translation_caption_status. Each is "unavailable"
                // when a reason is given, else "on" or "off" from the Keva service.
                if (AwemeUtils.hasOriginalCaption(aweme)) {
                    if (z) {
                        str2 = "unavailable";
                    } else if (!CaptionKevaServiceHolder.getCaptionKevaService().isOriginalCaptionEnabled()) {
                        str2 = "off";
                    } else {
                        str2 = "on";
                    }
                    paramsBuilder.putString("original_caption_status", str2);
                } else {
                    if (z) {
                        str2 = "unavailable";
                    } else if (!CaptionKevaServiceHolder.getCaptionKevaService().isCaptionReady()) {
                        str2 = "off";
                    } else {
                        str2 = "on";
                    }
                    paramsBuilder.putString("translation_caption_status", str2);
                }
            }
            // Items that are already translated get no auto_translation_status.
            if (!AwemeUtils.instance.isTranslatedAweme(aweme)) {
                String autoTranslationStatus;
                if (CaptionKevaServiceHolder.getCaptionKevaService().isCaptionLoaded()) {
                    autoTranslationStatus = "on";
                } else {
                    autoTranslationStatus = "off";
                }
                paramsBuilder.putString("auto_translation_status", autoTranslationStatus);
            }
            if (str != null) {
                paramsBuilder.putString("captions_unavailable_reason", str);
            }
        }
    }
}
