/*
 * Supplies the integer at "tako_key_frame_view_enable", mapping any Throwable from the provider to
 * 0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TakoKeyFrameViewEnableGetter extends Lambda<Integer> implements Function0<Integer> {
    public TakoKeyFrameViewEnableGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider().getIntValue(
                            31744,
                            0,
                            "tako_key_frame_view_enable",
                            true);
        } catch (Throwable unused) {
            // 0 reads as disabled in TakoKeyFrameViewGate, which enables only on 1, and keeps the
            // lazy from rethrowing the failure.
            return 0;
        }
    }
}
