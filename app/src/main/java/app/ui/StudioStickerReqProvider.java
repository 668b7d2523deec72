/*
 * Reads studio_sticker_req_result_handle_opt as a boolean from SettingsManager2's primary provider
 * and returns it directly; StudioStickerFlag caches the value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioStickerReqProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioStickerReqProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "studio_sticker_req_result_handle_opt", true, false);
    }
}
