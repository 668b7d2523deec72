package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class PhotomodeDelayUiDurationReader extends Lambda<Long> implements Function0<Long> {
    public PhotomodeDelayUiDurationReader() {
        super(0);
    }

    @Override
    public final Long invoke() {
        long j = 5;
        try {
            return Long.valueOf(SettingsManager2.getPrimaryProvider().getLongValue(31744, 5, "photomode_delay_ui_duration", true));
        } catch (Exception unused) {
            // Any exception falls back to 5, the same default passed to the read, so both paths
            // agree.
            return Long.valueOf(j);
        }
    }
}
