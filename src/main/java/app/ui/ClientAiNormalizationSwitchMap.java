/*
 * Three ordinal-to-case tables, for NormalizationType, OutputFormat and ColorSeq, each filled once
 * when the class loads. A switch indexes a table with the enum's ordinal and branches on the
 * stored number, with 0 meaning no listed case: SIMPLE maps to 1, IMAGENET to 2, HWC to 1 and BGR
 * to 1.
 */
package app.ui;

import com.tiktok.clientai.android.bitmap.ColorSeq;
import com.tiktok.clientai.android.bitmap.NormalizationType;
import com.tiktok.clientai.android.bitmap.OutputFormat;

// Switch tables for the bitmap enums; constants missing at runtime are skipped
public final class ClientAiNormalizationSwitchMap {
    public static final int[] $SwitchMap$com$tiktok$clientai$android$bitmap$NormalizationType;
    public static final int[] $SwitchMap$com$tiktok$clientai$android$bitmap$OutputFormat;
    public static final int[] $SwitchMap$com$tiktok$clientai$android$bitmap$ColorSeq;

    static {
        // Sized by values() so each ordinal has a slot even for constants given no case.
        int[] iArr = new int[NormalizationType.values().length];
        try {
            iArr[NormalizationType.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NormalizationType.IMAGENET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tiktok$clientai$android$bitmap$NormalizationType = iArr;
        // Only HWC gets a case, so CHW and any other format read 0.
        int[] iArr2 = new int[OutputFormat.values().length];
        try {
            iArr2[OutputFormat.HWC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tiktok$clientai$android$bitmap$OutputFormat = iArr2;
        // Same contents as the ColorSeq table in ClientAiColorSwitchMap.
        int[] iArr3 = new int[ColorSeq.values().length];
        try {
            iArr3[ColorSeq.BGR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tiktok$clientai$android$bitmap$ColorSeq = iArr3;
    }
}
