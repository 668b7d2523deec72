/*
 * Fills two ordinal-indexed tables when the class loads. One gives each AudioSampleRate constant a
 * case number from 1 to 4. The other gives three RtcVendorType constants numbers 1 to 3. Any
 * constant not assigned keeps 0.
 */
package app.ui;

// Ordinal lookup tables used by switches over these enums.
public final class AudioSwitchMaps {
    public static final int[] $SwitchMap$app$ui$AudioSampleRate = new int[AudioSampleRate.values().length];
    public static final int[] $SwitchMap$app$ui$RtcVendorType;

    static {
        try {
            $SwitchMap$app$ui$AudioSampleRate[AudioSampleRate.SAMPLE_RATE_16K.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AudioSampleRate[AudioSampleRate.SAMPLE_RATE_32K.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Numbers follow the order of assignment here, not the order of declaration: 48K gets 3
        // and 44K gets 4, even though 44K is declared before 48K.
        try {
            $SwitchMap$app$ui$AudioSampleRate[AudioSampleRate.SAMPLE_RATE_48K.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AudioSampleRate[AudioSampleRate.SAMPLE_RATE_44K.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This second array is sized from RtcVendorType.values() only after the sample-rate
        // entries are set. A NoSuchFieldError in any try block never skips the blocks after it.
        $SwitchMap$app$ui$RtcVendorType = new int[RtcVendorType.values().length];
        try {
            $SwitchMap$app$ui$RtcVendorType[RtcVendorType.AGORA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$RtcVendorType[RtcVendorType.ZEGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$RtcVendorType[RtcVendorType.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
