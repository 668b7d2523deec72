/*
 * Fills an event parameter builder with the outcome of one bitmap load: business scene, cache key,
 * duration, a 1/0 success flag and an error message. A caller passes an instance as a one-argument
 * function, and invoke casts its argument to EventParamsBuilder and writes each key once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoadReportBuilder extends Lambda implements Function1 {
    public final String bizScene;
    public final String bitmapCacheKey;
    public final long duration;
    public final boolean isSuccess;
    public final String errorMsg;

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder param = (EventParamsBuilder) obj;
        param.put("ec_biz_scene", bizScene);
        param.put("bitmap_cache_key", bitmapCacheKey);
        param.put("duration", duration);
        param.put("is_success", isSuccess ? 1 : 0);
        String str = errorMsg;
        // A null errorMsg is sent as an empty string, so error_msg is put on every call.
        param.put("error_msg", str == null ? "" : str);
        return Unit.INSTANCE;
    }

    public BitmapLoadReportBuilder(long duration, String value, boolean isSuccess, String bitmapCacheKey, String errorMsg) {
        super(1);
        this.bizScene = value;
        this.bitmapCacheKey = bitmapCacheKey;
        this.duration = duration;
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
    }
}
