/*
 * Permission result callback that ignores every result it receives.
 */
package app.ui;

// 模板数组回调
public final class TemplateIntArrayCallback implements PermissionRequestCallback {
    public void onRequestPermissionsResult(int[] iArr, String[] strArr) {
    }
}
