/*
 * Listener for permission popups that logs each show and click with the joined permission names.
 * Reporting is handed to coroutines launched on the monitor service's scope. A show always builds
 * a monitor snapshot and launches a show job. A click maps Approve to "positive" and anything else
 * to "negative", and is reported only while monitoring is active and clicks are enabled on the
 * gate.
 */
package app.ui;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

public final class PopupPermissionListenerImpl implements PopupPermissionListener {
    @Override
    public final void onPermissionPopUpShow(String[] permissions) {
        PopupReporter reporter = PopupReporter.INSTANCE;
        StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("[PUMBAA]onPermissionPopUpShow: ")
                .append(ArrayUtils.joinToString(permissions, null, null, null, null, 63)));
        reporter.getClass();
        PopupMonitorServiceImpl.INSTANCE.getClass();
        // The snapshot is built on the calling thread before the launch, so it reflects state at
        // the moment the popup showed.
        PopupMonitor monitor = PopupMonitorServiceImpl.buildSnapshot();
        CoroutineLauncher6.launch(PopupMonitorServiceImpl.scope, null, null,
                new PopupPermissionShowCoroutine(permissions, monitor, null), 3);
    }

    @Override
    public final void onPermissionPopUpClick(String[] permissions, PopupPermissionAction action) {
        PopupReporter reporter = PopupReporter.INSTANCE;
        StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder()
                        .append("[PUMBAA]onPermissionPopUpClick: ")
                        .append(ArrayUtils.joinToString(permissions, null, null, null, null, 63))
                        .append(" - ")
                        .append(action.name())
        );
        reporter.getClass();
        PopupPermissionAction approve = PopupPermissionAction.Approve;
        // Any action other than Approve is reported as "negative" with isApprove false.
        String clickType = action == approve ? "positive" : "negative";
        PopupMonitorServiceImpl monitor = PopupMonitorServiceImpl.INSTANCE;
        String permissionsText = ArrayUtils.joinToString(permissions, null, null, null, null, 63);
        boolean isApprove = action == approve;
        monitor.getClass();
        // Unlike shows, clicks pass two gates: monitoring must be active and isClickEnabled set;
        // otherwise the click is only logged.
        if (PopupMonitorServiceImpl.isMonitoringActive() && PopupMonitorGate.INSTANCE.isClickEnabled) {
            PopupMonitor snapshot = PopupMonitorServiceImpl.buildSnapshot();
            CoroutineLauncher6.launch(PopupMonitorServiceImpl.scope, null, null,
                    new PopupPermissionClickReportJob(permissionsText, isApprove, clickType, snapshot, null), 3);
        }
    }
}
