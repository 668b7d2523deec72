/*
 * Start-live check contract: an enabled flag, an error code, and two intercept entry points, one
 * taking a continuation.
 */
package app.ui;

public interface PreviewModule {
    int getErrorCode();

    Object intercept(PermissionRequest2 permissionRequest2, InterceptContinuation interceptContinuation);

    Object interceptWrapper(PermissionRequest2 permissionRequest2, StartLiveCheckInterceptorWrapperState startLiveCheckInterceptorWrapperState);

    boolean isEnabled();
}
