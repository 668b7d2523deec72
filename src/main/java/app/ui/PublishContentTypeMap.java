/*
 * Static table from the ordinal of AVPublishContentType to case numbers: Video is 1 and PhotoMovie
 * is 2. Other constants stay 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.AVPublishContentType;

public final class PublishContentTypeMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$services$publish$AVPublishContentType;

    static {
        int[] iArr = new int[AVPublishContentType.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so that its slot
        // simply stays 0.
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
