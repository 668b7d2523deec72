/*
 * Builds a table from the ordinals of the speech callback event enum to case numbers 1 to 5, used
 * to switch on those events. Each assignment has its own NoSuchFieldError catch. If a constant is
 * absent at runtime, its slot stays 0 and the remaining mappings still load. The table's size
 * follows the enum's length at runtime, not a fixed count.
 */
package app.ui;

import com.mammon.audiosdk.enums.SAMICoreCallBackEventType;

public final class AsrCallbackEventMap {
    public static final int[] $SwitchMap$com$mammon$audiosdk$enums$SAMICoreCallBackEventType;

    static {
        int[] mapping = new int[SAMICoreCallBackEventType.values().length];
        try {
            mapping[SAMICoreCallBackEventType.ASR_Started.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SAMICoreCallBackEventType.ASR_GetResulted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SAMICoreCallBackEventType.ASR_Finished.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SAMICoreCallBackEventType.ASR_Failed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SAMICoreCallBackEventType.ASR_WebSocketStateChanged.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mammon$audiosdk$enums$SAMICoreCallBackEventType = mapping;
    }
}
