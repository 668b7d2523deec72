/*
 * Caches studio_sticker_req_result_handle_opt; isStickerReqHandleEnabled returns that boolean
 * after one settings read on first use.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StudioStickerFlag {
    public static final Lazy<Boolean> reqValue = LazyKt.lazy(new StudioStickerReqProvider());

    public static boolean isStickerReqHandleEnabled() {
        return reqValue.getValue().booleanValue();
    }
}
