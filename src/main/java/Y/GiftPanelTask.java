/*
 * Runs one of two deferred gift UI jobs chosen by kind: placing a ConstraintLayout panel relative
 * to an anchor view, or inserting a gift message into a tray queue and then running a callback.
 * The fields are untyped and reused with different meanings by each job, so kind must match the
 * objects passed in. Positioning reads the anchor's window location, picks pixel offsets for pad
 * or phone and compact mode, and then sets the panel's X and Y. It also registers a global layout
 * listener on the panel.
 */
package Y;

import app.ui.AnchorLayoutDispatcher;
import app.ui.DisplayUtils3;
import app.ui.ExceptionFilter;
import app.ui.GiftMessage4;
import app.ui.GiftPanelLeaf;
import app.ui.GiftTrayDispatcher;
import app.ui.GiftTrayQueueHelper;
import app.ui.PadCloseButtonState;
import app.ui.Scheduler2;
import app.ui.ScreenUtils11;
import app.ui.ScreenUtils3;
import app.ui.ServiceLocator26;
import app.ui.TraceLogger;
import app.ui.ViewAttachTracker;
import app.ui.ViewTreeObserverRegistry;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class GiftPanelTask implements Runnable {
    /**
     * 0 positions the panel and 1 inserts into the queue; any other value makes run() do nothing.
     */
    public final int kind;
    /**
     * Holds the anchor View for kind 0 and the group List for kind 1.
     */
    public Object anchorView;
    public boolean compactMode;
    /**
     * Holds the ConstraintLayout panel for kind 0 and the GiftMessage4 for kind 1.
     */
    public Object panelLayout;
    /**
     * Holds the GiftPanelLeaf for kind 0 and the Function0 tray callback for kind 1.
     */
    public Object panelState;

    /**
     * The arguments do not follow field order: obj goes to anchorView, obj2 to panelLayout, extra
     * to panelState, z to compactMode and i to kind.
     */
    public GiftPanelTask(Object obj, Object obj2, Object extra, boolean z, int i) {
        this.kind = i;
        this.anchorView = obj;
        this.compactMode = z;
        this.panelLayout = obj2;
        this.panelState = extra;
    }

    public final void positionPanel() {
        int offsetY;
        int offsetX;
        boolean isPad;
        View panel = (View) this.anchorView;
        int[] coords = new int[2];
        panel.getLocationInWindow(coords);
        View panel2 = (View) this.anchorView;
        int anchorLeft = coords[0];
        int anchorRight = anchorLeft + panel2.getWidth();
        int anchorTop = coords[1];
        IHostPad service = ServiceLocator26.getService(IHostPad.class);
        isPad = service.isPadDevice();
        if (isPad) {
            // On a pad, the horizontal offset depends on whether the referenced close button state
            // is showing; a cleared or missing reference counts as not showing.
            PadCloseButtonState state = (PadCloseButtonState) ServiceLocator26.getService(IPadMultiScreenService.class).getListenerRef().get();
            if (state != null && state.isShowing()) {
                offsetX = DisplayUtils3.getDimensionPx(R.dimen.ap8);
            } else {
                offsetX = DisplayUtils3.getDimensionPx(R.dimen.ap7);
            }
            offsetY = DisplayUtils3.getDimensionPx(R.dimen.ap3);
        } else {
            if (this.compactMode) {
                offsetX = DisplayUtils3.getDimensionPx(R.dimen.ap5);
            } else {
                offsetX = DisplayUtils3.getDimensionPx(R.dimen.ap6);
            }
            if (this.compactMode) {
                offsetY = DisplayUtils3.getDimensionPx(R.dimen.ap1);
            } else {
                offsetY = DisplayUtils3.getDimensionPx(R.dimen.ap2);
            }
        }
        int panelWidth = ((ConstraintLayout) this.panelLayout).getWidth();
        int panelHeight = ((ConstraintLayout) this.panelLayout).getHeight();
        // The panel is moved only once it has been measured; with a zero width or height its
        // position stays unchanged, but the layout listener is still registered.
        if (panelWidth > 0 && panelHeight > 0) {
            View panel3 = (ConstraintLayout) this.panelLayout;
            float panelX;
            if (DisplayUtils3.isRtl() && !this.compactMode) {
                panelX = anchorLeft + offsetX;
            } else if (DisplayUtils3.isRtl() && this.compactMode) {
                panelX = offsetX;
            } else if (isPad) {
                // The pad case aligns the panel to the right edge of the screen. For example, a
                // screen width of 2000, a panel width of 500 and an offset of 40 give an X of
                // 1460.
                panelX = ScreenUtils11.getScreenWidth(((GiftPanelLeaf) this.panelState).containerView) - panelWidth - offsetX;
            } else {
                // The default case aligns the panel's right edge to the anchor's right edge. For
                // example, an anchorRight of 1000, a panelWidth of 300 and an offsetX of 20 give
                // an X of 680.
                panelX = anchorRight - panelWidth - offsetX;
            }
            ViewAttachTracker.prepareView(panel3);
            panel3.setX(panelX);
            View panel4 = (ConstraintLayout) this.panelLayout;
            // Places the panel above the anchor. For example, an anchorTop of 1500, a panelHeight
            // of 400 and an offsetY of 16 give a Y of 1084; on a pad the bottom inset is
            // subtracted as well.
            float panelY = anchorTop - panelHeight - offsetY;
            if (isPad) {
                panelY -= ScreenUtils3.getBottomInset(((GiftPanelLeaf) this.panelState).containerView);
            }
            ViewAttachTracker.prepareView(panel4);
            panel4.setY(panelY);
        }
        ViewTreeObserver observer = ((ConstraintLayout) this.panelLayout).getViewTreeObserver();
        if (observer != null) {
            ViewTreeObserver.OnGlobalLayoutListener listener = new AnchorLayoutDispatcher((ConstraintLayout) this.panelLayout, (GiftPanelLeaf) this.panelState, 1);
            observer.addOnGlobalLayoutListener(listener);
            // The listener is also handed to ViewTreeObserverRegistry together with its listener
            // type.
            ViewTreeObserverRegistry.registerObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    public static final void runInsertIntoQueue(GiftPanelTask task) {
        String traceName = "LiveGiftTrayQueueHelper@f614.insertIntoQueue$3";
        TraceLogger.begin(traceName);
        try {
            Scheduler2 scheduler = GiftTrayQueueHelper.scheduler;
            List groupList = (List) task.anchorView;
            GiftMessage4 message = (GiftMessage4) task.panelLayout;
            // The callback runs only after the message is inserted and its compact flag is
            // applied, so it sees the updated queue.
            GiftTrayQueueHelper.insertByPriority(message, groupList);
            GiftMessage4 message2 = (GiftMessage4) task.panelLayout;
            GiftTrayDispatcher.applyCompactMode(message2, task.compactMode);
            Function0 executeTray = (Function0) task.panelState;
            executeTray.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end(traceName);
    }

    public static final void runPositionPanel(GiftPanelTask task) {
        String traceName = "GiftPanelLeafV2@f893.setPanelAndCPCRelativePosInPad$1";
        TraceLogger.begin(traceName);
        try {
            task.positionPanel();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end(traceName);
    }

    // kind selects which of the merged tasks runs.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runPositionPanel(this);
                break;
            case 1:
                runInsertIntoQueue(this);
                break;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.kind);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
