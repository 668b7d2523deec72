/*
 * Stateless success consumer that, inside matching trace markers, casts the received object to
 * BaseResponse and calls toString on it when non-null, keeping no result.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * 应用内状态上报成功处理器
 */
public final class InAppStatusUploadSuccessHandler<T> implements Consumer2 {

    public static final InAppStatusUploadSuccessHandler INSTANCE = new InAppStatusUploadSuccessHandler<>();

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("InAppPreciseUploadApi$Companion@632b.uploadInAppStatus$1");
        BaseResponse it = (BaseResponse) obj;
        // A null response is skipped; a non-null object of another type fails the cast above.
        if (it != null) {
            it.toString();
        }
        TraceLogger.end("InAppPreciseUploadApi$Companion@632b.uploadInAppStatus$1");
    }
}
