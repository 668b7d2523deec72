/*
 * Each outcome goes to the delegate first, skipped if null, and then dismisses the state machine,
 * so the popup closes whether or not anyone listens.
 */
package app.ui;

/**
 * 转发 PermissionCallback 回调并在结束时关闭弹窗的装饰器
 */
public final class PermissionCallbackTracker implements PermissionCallback {
    public final PermissionCallback delegate;
    public final PopupStateMachine stateMachine;

    public PermissionCallbackTracker(PopupStateMachine stateMachine, PermissionCallback callback) {
        this.delegate = callback;
        this.stateMachine = stateMachine;
    }

    @Override
    public void onGranted() {
        if (delegate != null) {
            delegate.onGranted();
        }
        // Dismiss runs after the delegate, so a delegate that throws leaves the popup open.
        stateMachine.dismiss();
    }

    @Override
    public void onDenied(int code, String msg) {
        if (delegate != null) {
            delegate.onDenied(code, msg);
        }
        stateMachine.dismiss();
    }

    @Override
    public void onError(int code) {
        if (delegate != null) {
            delegate.onError(code);
        }
        stateMachine.dismiss();
    }
}
