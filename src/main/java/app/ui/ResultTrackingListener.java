/*
 * Decorator that passes show and finish events to an optional delegate and then records in-app
 * analytics through LocationEventTracker. The entry point, method and previous page come from the
 * optional ExtensionParams. On finish it also dismisses the state machine before reporting the
 * result and the service's current in-app precision setting.
 */
package app.ui;

/**
 * 转发 PopupEventListener 事件并上报应用内弹窗埋点的装饰器
 */
public final class ResultTrackingListener implements PopupEventListener {
    public final PopupEventListener delegate;
    public final PopupStateMachine stateMachine;
    public final ExtensionParams params;
    public final InAppLocationPermissionService permissionService;

    public ResultTrackingListener(PopupEventListener delegate, PopupStateMachine stateMachine, ExtensionParams params, InAppLocationPermissionService permissionService) {
        this.delegate = delegate;
        this.stateMachine = stateMachine;
        this.params = params;
        this.permissionService = permissionService;
    }

    @Override
    public void onShow(PermissionRequestData data) {
        if (delegate != null) {
            delegate.onShow(data);
        }

        LocationEventTracker locationEventTracker = LocationEventTracker.INSTANCE;
        ExtensionParams params = this.params;

        // All three fields stay null when no params were supplied, and are reported as null.
        String enterFrom = null;
        String enterMethod = null;
        String previousPage = null;
        if (params != null) {
            String from = params.enterFrom;
            String method = params.enterMethod;
            String page = params.previousPage;
            enterFrom = from;
            enterMethod = method;
            previousPage = page;
        }

        locationEventTracker.getClass();
        LocationEventTracker.trackInAppShow(enterFrom, enterMethod, previousPage);
    }

    @Override
    public void onFinish(PermissionResultData data) {
        if (delegate != null) {
            delegate.onFinish(data);
        }

        // Dismiss follows the delegate and precedes tracking; data must be non-null because its
        // resultType is read next.
        this.stateMachine.dismiss();

        // Only Granted counts; every other status is reported as not granted.
        boolean granted = data.resultType == PermissionStatus.Granted;

        LocationEventTracker locationEventTracker = LocationEventTracker.INSTANCE;
        ExtensionParams params = this.params;

        String enterFrom = null;
        String enterMethod = null;
        String previousPage = null;
        if (params != null) {
            String page = params.previousPage;
            String from = params.enterFrom;
            String method = params.enterMethod;
            enterFrom = from;
            enterMethod = method;
            previousPage = page;
        }
        // Read at finish time, so it reflects the service setting at that moment;
        // permissionService must not be null.
        boolean preciseEnabled = this.permissionService.isInAppPreciseEnabled();

        locationEventTracker.getClass();
        // The fourth argument is always true for this listener.
        LocationEventTracker.trackInAppResult(enterFrom, enterMethod, previousPage, true, granted, preciseEnabled);
    }
}
