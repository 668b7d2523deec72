/*
 * A popup result listener that does nothing when the popup is shown. On a result, it formats the
 * result type into a pooled string builder and then releases that builder.
 */
package app.ui;

public final class InAppConversionPopupListener implements PopupResultListener {
    @Override
    public final void onShow(PermissionRequestData request) {
    }

    @Override
    public final void onResult(PermissionResultData result) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("requestInAppConversionPopupWhenCreate onResult resultData:").append(result.resultType));
    }
}
