/*
 * Lookup from ColorSeq ordinal to switch case: BGR maps to 1 and any other sequence stays 0, which
 * normalizeBitmap reads to decide whether to swap red and blue.
 */
package app.ui;

import com.tiktok.clientai.android.bitmap.ColorSeq;
import com.tiktok.clientai.android.bitmap.OutputFormat;

// Switch table for ColorSeq; constants missing at runtime are skipped
public final class ClientAiColorSwitchMap {
    public static final int[] $SwitchMap$com$tiktok$clientai$android$bitmap$ColorSeq;

    static {
        // Sized to the enum so every ordinal is a valid index, with unset entries defaulting to 0,
        // the no-match case.
        int[] iArr = new int[ColorSeq.values().length];
        try {
            iArr[ColorSeq.BGR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tiktok$clientai$android$bitmap$ColorSeq = iArr;
        OutputFormat.values();
        try {
            OutputFormat.HWC.ordinal();
        } catch (NoSuchFieldError e) {
        }
        try {
            OutputFormat.CHW.ordinal();
        } catch (NoSuchFieldError e) {
        }
    }
}
