/*
 * Interceptor that lets the request chain continue when there is one, then tells the listener that
 * a system permission request is under way; the permission results passed in are ignored.
 */
package app.ui;

public final class PermissionResultListener3 extends ExplainPopupCallback {
    public final PermissionRequestListener requestListener;

    public PermissionResultListener3(PermissionRequestListener permissionRequestListener) {
        this.requestListener = permissionRequestListener;
    }

    @Override
    public final void onPermissionResult(RequestChain requestChain, PermissionResult2... permissionResult2Arr) {
        if (requestChain != null) {
            requestChain.proceed();
        }
        this.requestListener.onRequest(new PermissionRequestData(DialogAction6.System));
    }
}
