/*
 * Holds the shared state of one draggable view inside a container and ends each drag by snapping
 * the view to a side edge. DragTouchListener2 writes the raw touch positions, the dragging flag,
 * the target and the atBottom flag here, and calls snapToEdge on up or cancel. snapToEdge hides
 * the top and bottom zones. It then either reports the drag end or animates the view to the nearer
 * side, and SnapRunnable receives the final position.
 */
package app.ui;

import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.system.TuxImmersionBar;

public final class DragController {

    public final FrameLayout container;
    public final DragZones zones;
    public final DragCallback3 callback;

    public boolean dragging;
    public final boolean isRtl;
    public BillboardView2 dragTarget;

    public boolean atBottom;

    public final int touchSlop;
    public final long longPressTimeout;
    public final BPEAHandler handler;
    /**
     * True while a long-press runnable is posted on handler; each cancel path removes every
     * message on that handler and clears this flag.
     */
    public boolean longPressPending;
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;

    public DragController(FrameLayout container, DragZones zones, DragCallback3 callback) {
        this.container = container;
        this.zones = zones;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(container.getContext()).getScaledTouchSlop();
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.isRtl = DisplayUtils3.isRtl();
    }

    public void snapToEdge() {
        if (longPressPending) {
            handler.removeCallbacksAndMessages(null);
            longPressPending = false;
        }
        View dragTarget = this.dragTarget;
        if (dragTarget == null) {
            return;
        }
        if (!dragging) {
            return;
        }
        dragging = false;

        DragZones zones = this.zones;
        LiveUtilsKt.setGone(zones.topZone);
        LiveUtilsKt.setGone(zones.bottomZone);
        TuxImmersionBar bar = ImmersionBarManager.of(zones.fragment);
        bar.LIZIZ.LJIIL();
        bar.LIZLLL();
        callback.hideControls();
        dragTarget.animate().scaleX(1f).scaleY(1f).setDuration(100).start();

        // When the last move left the view above the top zone's midline, the drag ends here
        // without an edge animation.
        if (atBottom) {
            callback.onDragEnd();
            return;
        }

        // 把拖拽图标吸到左右边缘
        final float controlMargin = DpConverter2.dp2px(12);
        float finalTargetX = container.getWidth() - dragTarget.getWidth() - controlMargin;
        float minY = zones.topZone.getHeight();
        float maxY = (float) (container.getHeight() - zones.bottomZone.getHeight()) - dragTarget.getHeight();
        if (maxY < minY) {
            maxY = minY;
        }
        float curX = dragTarget.getX();
        float curY = dragTarget.getY();
        // The side is chosen by the view's center. With a container 1080 wide, a view 120 wide and
        // x 400, the center 460 is at most 540, so the view snaps left to x = margin.
        if (curX + dragTarget.getWidth() / 2f <= container.getWidth() / 2f) {
            finalTargetX = controlMargin;
        }
        float finalTargetY = MathUtils4.clamp(curY, minY, maxY);
        dragTarget.animate()
                .x(finalTargetX)
                .y(finalTargetY)
                .setDuration(200)
                .withEndAction(new SnapRunnable(finalTargetX, controlMargin, this, finalTargetY, minY))
                .start();
    }
}
