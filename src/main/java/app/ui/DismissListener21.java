/*
 * Runs cleanup and tracking when one of five dialogs is dismissed, choosing the body by the
 * variant given at construction and reading its two collaborators from primary and secondary by
 * cast. The two push-sheet variants log the dismiss callback, run the sheet's own dismiss handler,
 * dismiss the PopupStateMachine held in secondary and then pass the callback to an optional
 * listener. The remaining variants record analytics events or notify PopupManager, and the camera
 * widget variant also dismisses its state machine.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.tux.sheet.intro.TuxPanel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.notification.bean.NotificationSubscribeSettingsList;

public class DismissListener21 implements DialogInterface.OnDismissListener {
    public Object primary;
    public Object secondary;
    // Selects which dismiss handler runs
    public final int variant;

    /**
     * getDismissCallback is called twice, once for the log text and once for the listener, and the
     * listener step is skipped when pushListener is null.
     */
    public static final void dismissInboxPushSheet(DismissListener21 instance, DialogInterface dialog) {
        final Object o = instance.primary;
        final Object o2 = instance.secondary;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("TuxSheet.onDismiss(");
        String pageId = TuxSheet._pnsPageId;
        sb.append(SheetHelper.getDismissCallback(dialog));
        sb.append(')');
        StringBuilderUtils.logBuilder(sb);
        PushLogger.log("[Push]");
        ((InboxGuideOutPushSheet) o).dismissHandler.handleDismiss(dialog);
        ((PopupStateMachine) o2).dismiss();
        PushListener listener = ((InboxGuideOutPushSheet) o).pushListener;
        if (listener != null) {
            listener.onPush(SheetHelper.getDismissCallback(dialog));
        }
    }

    public static final void trackCloseNotificationSetting(DismissListener21 instance, DialogInterface dialog) {
        InboxNotificationTracker tracker = (InboxNotificationTracker) instance.primary;
        String source = tracker.source;
        // The event records "button" when the tracker's fromButton flag is set and "other"
        // otherwise; secondary supplies the settings list.
        String busiType = tracker.fromButton ? "button" : "other";
        InboxNotificationTracker.trackEvent("close_inbox_notification_setting", source, busiType, (NotificationSubscribeSettingsList) instance.secondary);
    }

    /**
     * The state machine is dismissed before tracking, and the action is always recorded as
     * "cancel" whatever closed the dialog.
     */
    public static final void dismissCameraWidgetPopup(DismissListener21 instance, DialogInterface dialog) {
        ((PopupStateMachine) instance.primary).dismiss();
        CameraWidgetPopupTask task = (CameraWidgetPopupTask) instance.secondary;
        PopupTrackerUtils.trackPopupAction(task.enterFrom, task.sceneName, task.popupName, task.extraInfo, "cancel");
    }

    public static final void dismissEnterParamsPanel(DismissListener21 instance, DialogInterface dialog) {
        // PopupManager is notified with the holder's runtime class on every dismiss.
        PopupManager.notifyDismissed(((EnterParamsHolder) instance.primary).getClass());
        // The panel comes from a ValueBox and may be null; the background click is tracked only
        // when the panel and its content fragment both exist, and each such dismiss is reported as
        // "click_background".
        TuxPanel tuxPanel = (TuxPanel) ((ValueBox) instance.secondary).element;
        if (tuxPanel != null && tuxPanel.contentFragment != null) {
            PopupTrackingEvents p = PopupTrackingEvents.instance;
            String enterFrom = ((EnterParamsHolder) instance.primary).enterParams.getEnterFrom();
            String subSceneId = ((EnterParamsHolder) instance.primary).enterParams.getSubSceneId();
            String trigger = ((EnterParamsHolder) instance.primary).enterParams.getTrigger();
            p.getClass();
            PopupTrackingEvents.trackClick(enterFrom, subSceneId, trigger, "click_background", null);
        }
    }

    /**
     * Same order as the inbox push sheet, but with the guide task's handler, and its
     * configListener receives the dismiss callback.
     */
    public static final void dismissGuidePushSheet(DismissListener21 instance, DialogInterface dialog) {
        final Object o = instance.primary;
        final Object o2 = instance.secondary;
        int blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("TuxSheet.onDismiss(");
        String pageId = TuxSheet._pnsPageId;
        sb.append(SheetHelper.getDismissCallback(dialog));
        sb.append(')');
        StringBuilderUtils.logBuilder(sb);
        ((GuideOutPushSheetTask) o).dismissHandler.onSheetDismissed(dialog);
        ((PopupStateMachine) o2).dismiss();

        NoticeActivityConfig listener = ((GuideOutPushSheetTask) o).configListener;
        if (listener != null) {
            listener.onResult(SheetHelper.getDismissCallback(dialog));
        }
    }

    public DismissListener21(Object obj, Object obj2, int variant) {
        this.variant = variant;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Variants outside 0 to 4 ignore the dismiss.
        switch (variant) {
            case 0:
                dismissInboxPushSheet(this, dialogInterface);
                break;
            case 1:
                trackCloseNotificationSetting(this, dialogInterface);
                break;
            case 2:
                dismissCameraWidgetPopup(this, dialogInterface);
                break;
            case 3:
                dismissEnterParamsPanel(this, dialogInterface);
                break;
            case 4:
                dismissGuidePushSheet(this, dialogInterface);
                break;
            default:
                break;
        }
    }
}
