/*
 * Static table indexed by AVPublishExtensionVisible ordinal that gives VISIBLE 1, GRAY 2 and GONE
 * 3. Any other constant keeps slot 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionVisible;

public final class ExtensionVisibleMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$services$publish$AVPublishExtensionVisible;

    static {
        int[] iArr = new int[AVPublishExtensionVisible.values().length];
        // Catching NoSuchFieldError skips a constant that is absent from the enum at run time,
        // which leaves its slot at 0.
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
