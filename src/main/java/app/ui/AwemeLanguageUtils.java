/*
 * Reads a photo post's title language code, turning a null item or missing code into an empty
 * string so callers can match it without null checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeLanguageUtils {
    public static final int defaultValue = 0;

    public static final String getPhotoTitleLanguage(Aweme aweme) {
        String photoTitleLanguageCode = aweme != null ? aweme.getPhotoTitleLanguageCode() : null;
        return photoTitleLanguageCode == null ? "" : photoTitleLanguageCode;
    }
}
