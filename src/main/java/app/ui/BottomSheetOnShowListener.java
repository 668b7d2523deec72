/*
 * Runs when the share dialog appears. It first calls the pending request's prepare hook, then
 * attaches a BottomSheetBehavior to the sheet view and configures it from the shared controller
 * and the collapsed flag. After that it posts a panel-shown event and starts FPS monitoring under
 * the share_panel key. The behavior is stored on the shared SharePanelController2, so later code
 * that reads the controller works on this same instance.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService;
import com.ss.android.ugc.aweme.settings.LiveShareAndLongPressPanelSetting;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * BottomSheetBehavior 初始化 + 面板统计埋点。
 * 持有 SharePanelController2 + BottomSheet View + BooleanHolder。
 */
public final class BottomSheetOnShowListener implements DialogInterface.OnShowListener {
    public final SharePanelController2 panelState;
    public final View sheetView;
    /**
     * This holder is read when the dialog shows, not at construction, so a value set after this
     * listener is created still decides between collapsed and expanded.
     */
    public final BooleanHolder collapsedRef;
    public final int peekHeight;

    public BottomSheetOnShowListener(SharePanelController2 panelState, View sheetView, BooleanHolder collapsedRef, int peekHeight) {
        this.panelState = panelState;
        this.sheetView = sheetView;
        this.collapsedRef = collapsedRef;
        this.peekHeight = peekHeight;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ShareDialogCallback2 pendingRequest = panelState.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.onPrepare();
        }

        // Overwrites any earlier behavior. With no sheet view the field becomes null and every
        // behavior setting below is skipped.
        panelState.sheetBehavior = sheetView != null ? BottomSheetBehavior.from(sheetView) : null;

        SharePanelController2 controller = panelState;
        BottomSheetBehavior<View> behavior = controller.sheetBehavior;
        if (behavior != null) {
            BooleanHolder collapsed = this.collapsedRef;
            int height = this.peekHeight;
            behavior.setFitToContents(true);
            // Collapsing is skipped only when the sheet starts expanded, the share context is a
            // LiveShareSource and the remote setting allows it. For example, collapsed false with
            // a live source and the setting true lets a drag down go straight to hidden.
            behavior.setSkipCollapsed(!collapsed.element && (controller.shareContext instanceof LiveShareSource) && LiveShareAndLongPressPanelSetting.INSTANCE.skipCollapse());
            behavior.setHideable(true);
            behavior.setPeekHeight(height);
            // True opens the sheet at peekHeight and false opens it fully expanded.
            behavior.setState(collapsed.element ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
            if (collapsed.element) {
                // The snap-back callback is installed only on sheets that start collapsed.
                behavior.setBottomSheetCallback(new BottomSheetCallbackImpl(controller, behavior));
            }
        }

        EventBus2.post(new PanelShownEvent(true));

        PerfMonitorService perfService = (PerfMonitorService) ServiceManager.get().getService(PerfMonitorService.class);
        SharePanelController2 controller2 = panelState;
        perfService.startFpsMonitor("share_panel");
        // Null start and end listeners are passed before scroll monitoring is attached.
        perfService.setFpsListeners(null, null);
        // Scroll FPS is tracked as a RecyclerView under its own share_panel_im key, on the view
        // the controller finds for this id.
        perfService.monitorScrollFps("share_panel_im", ScrollContainerType.RECYCLER_VIEW, controller2.findView(R.id.sam), null, null);
    }
}
