/*
 * Returns, when invoked with no arguments, the integer read for key caption_center_aligned from
 * the primary settings provider, boxed as an Integer for CaptionCenterAlignedGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CaptionCenterAlignedProvider extends Lambda implements Function0 {

    public CaptionCenterAlignedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "caption_center_aligned", true));
    }
}
