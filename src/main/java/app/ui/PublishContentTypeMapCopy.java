/*
 * Ordinal-indexed table of AVPublishContentType that maps Video to 1 and PhotoMovie to 2, with 0
 * for the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.AVPublishContentType;

public final class PublishContentTypeMapCopy {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$services$publish$AVPublishContentType;

    static {
        int[] iArr = new int[AVPublishContentType.values().length];
        // The catch blocks let initialization finish even if a listed constant is missing at run
        // time.
        try {
            iArr[AVPublishContentType.Video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AVPublishContentType.PhotoMovie.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$services$publish$AVPublishContentType = iArr;
    }
}
