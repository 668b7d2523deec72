/*
 * Stateless error consumer that, inside matching trace markers, calls toString on the received
 * Throwable when it is non-null and keeps no result.
 */
package app.ui;

/**
 * 应用内状态上报失败处理器
 */
public final class InAppStatusUploadFailureHandler<T> implements Consumer2 {

    public static final InAppStatusUploadFailureHandler INSTANCE = new InAppStatusUploadFailureHandler<>();

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("InAppPreciseUploadApi$Companion@632b.uploadInAppStatus$2");
        Throwable it = (Throwable) obj;
        // Null is accepted and simply skipped, so only a non-Throwable argument can make this
        // consumer throw.
        if (it != null) {
            it.toString();
        }
        TraceLogger.end("InAppPreciseUploadApi$Companion@632b.uploadInAppStatus$2");
    }
}
