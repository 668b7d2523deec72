/*
 * Classifies image URI strings: remote when non-empty and inside the AutoCutSettings directory,
 * local when starting with content or file:, other when neither.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

import kotlin.text.StringsKt;

public final class ImageUriKt {

    public static final boolean isRemoteUrl(String str) {
        return StringParser.isNotEmpty(str) && AutoCutSettings.directory.isInDirectory(str);
    }

    public static final boolean isContentOrFileUri(String str) {
        // Matching is case-sensitive, and the content prefix carries no colon.
        return StringParser.isNotEmpty(str) && (StringsKt.startsWith(str, "content", false) || StringsKt.startsWith(str, "file:", false));
    }

    public static final boolean isOtherUri(BaseImage image) {
        String uri = image.getUri();
        return StringParser.isNotEmpty(uri) && !isContentOrFileUri(image.getUri()) && !isRemoteUrl(image.getUri());
    }
}
