/*
 * Table keyed by the ordinal of AVPublishExtensionVisible, with case numbers 1, 2 and 3 for
 * VISIBLE, GRAY and GONE. Every unlisted constant maps to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionVisible;

public final class ExtensionVisibleMapCopy {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$services$publish$AVPublishExtensionVisible;

    static {
        int[] iArr = new int[AVPublishExtensionVisible.values().length];
        // If a constant is missing from the enum at run time, the error is caught and only that
        // entry stays 0.
        try {
            iArr[AVPublishExtensionVisible.VISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AVPublishExtensionVisible.GRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AVPublishExtensionVisible.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$services$publish$AVPublishExtensionVisible = iArr;
    }
}
