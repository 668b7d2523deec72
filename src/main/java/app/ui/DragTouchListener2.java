/*
 * Turns touch events on the floating view into drag state stored on the shared DragController.
 * onDispatchTouch records the down point, posts the long-press runnable, and cancels it once the
 * finger passes the touch slop. onTouchEvent moves the view by the raw delta since the last event
 * and keeps it inside the container and clear of a shown top or bottom zone. It then updates
 * atBottom and the zone background. Up and cancel in either method end the drag through
 * snapToEdge.
 */
package app.ui;

import lambdas.DragLongPressPendingRunnable;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拖拽图标的触摸事件处理
 */
public final class DragTouchListener2 implements TouchListener6 {

    public final DragController controller;
    public final BillboardView2 billboard;

    public DragTouchListener2(DragController controller, BillboardView2 billboard) {
        this.controller = controller;
        this.billboard = billboard;
    }

    @Override
    public void reset() {
        // 无需重置状态
    }

    @Override
    public boolean isDragging() {
        return controller.dragging;
    }

    @Override
    public void onDispatchTouch(MotionEvent ev) {
        // This method keeps the raw down position, the last position until a drag starts, and the
        // long-press timer current for every gesture. onTouchEvent moves the view only once
        // controller.dragTarget is set.
        int act = ev.getActionMasked();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                controller.downRawX = ev.getRawX();
                controller.downRawY = ev.getRawY();
                controller.lastRawX = ev.getRawX();
                controller.lastRawY = ev.getRawY();
                // At most one long-press runnable is posted at a time; it runs after the system
                // long-press timeout unless a move past the slop or the end of the drag removes it
                // first.
                if (!controller.longPressPending) {
                    controller.longPressPending = true;
                    ViewUtils5.postDelayed(controller.longPressTimeout, controller.handler,
                            new DragLongPressPendingRunnable(controller, billboard, 66));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                controller.lastRawX = ev.getRawX();
                controller.lastRawY = ev.getRawY();
                controller.snapToEdge();
                break;
            case MotionEvent.ACTION_MOVE:
                // Before a drag starts, lastRaw follows the finger here; once dragging, only
                // onTouchEvent advances it, after applying its delta.
                if (!controller.dragging) {
                    controller.lastRawX = ev.getRawX();
                    controller.lastRawY = ev.getRawY();
                }
                // 移动超过 touch slop 时取消待触发的长按
                if ((Math.abs(controller.lastRawX - controller.downRawX) > controller.touchSlop
                        || Math.abs(controller.lastRawY - controller.downRawY) > controller.touchSlop)
                        && controller.longPressPending) {
                    controller.handler.removeCallbacksAndMessages(null);
                    controller.longPressPending = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拖拽事件处理
     */
    @Override
    public void onTouchEvent(MotionEvent ev) {
        View dragTarget = controller.dragTarget;
        if (dragTarget == null) {
            return;
        }
        int act = ev.getActionMasked();
        switch (act) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                controller.snapToEdge();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, so the view moves by the finger's
                // motion rather than jumping to its absolute position; motion spent against a
                // clamp is not recovered later.
                float dx = ev.getRawX() - controller.lastRawX;
                float dy = ev.getRawY() - controller.lastRawY;

                float curX = dragTarget.getX();
                float curY = dragTarget.getY();

                float newX = curX + dx;
                float newY = curY + dy;

                final float minX = 0;
                // Keeps the whole view within the container; for a container 1080 wide and a view
                // 120 wide, x stays in 0..960.
                final float maxX = controller.container.getWidth() - dragTarget.getWidth();
                final float minY = 0;
                final float maxY = controller.container.getHeight() - dragTarget.getHeight();

                newX = MathUtils4.clamp(newX, minX, maxX);
                newY = MathUtils4.clamp(newY, minY, maxY);

                // 处理在 top/bottom zone 展示时的拖动吸附问题
                DragZones zones = controller.zones;
                View bottomZone = zones.bottomZone;
                View topZone = zones.topZone;
                // The view's bottom is compared with bottomZone.getTop() after the container's top
                // is added. When it passes that edge, newY is capped at container height minus
                // zone height minus view height, floored at 0; 2000 − 300 − 120 gives at most
                // 1580.
                if (bottomZone.isShown()
                        && controller.container.getTop() + newY + dragTarget.getHeight() > bottomZone.getTop()) {
                    float bottomTopY = (float) controller.container.getHeight() - bottomZone.getHeight();
                    float beforeY = newY;
                    newY = Math.min(newY, bottomTopY - dragTarget.getHeight());
                    newY = newY >= 0 ? newY : 0;
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                            .append("    DragController#onDragEvent Move: bottom show && bottomTopY=")
                            .append(bottomTopY).append(" beforeY=").append(beforeY)
                            .append(" newY=").append(newY));
                } else if (topZone.isShown()
                        && controller.container.getTop() + newY < topZone.getBottom()
                        && !controller.callback.isInterceptDisabled()) {
                    float topBottomY = topZone.getHeight();
                    float beforeY = newY;
                    newY = Math.max(newY, topBottomY);
                    newY = newY >= 0 ? newY : 0;
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                            .append("    DragController#onDragEvent Move: top show && topBottomY=")
                            .append(topBottomY).append(" beforeY=").append(beforeY)
                            .append(" newY=").append(newY));
                } else {
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                            .append("    DragController#onDragEvent Move without intercept: newY=").append(newY));
                }
                ViewUtils5.setViewX(dragTarget, newX);
                ViewUtils5.setViewY(dragTarget, newY);

                controller.lastRawX = ev.getRawX();
                controller.lastRawY = ev.getRawY();

                // 根据图标位置与顶部区域中线的关系更新状态和背景
                View topZoneView = controller.zones.topZone;
                float topZoneY = topZoneView.getY();
                float btnY = controller.container.getY() + dragTarget.getY();
                float interY = topZoneY + topZoneView.getHeight() / 2f;
                controller.atBottom = btnY < interY;

                controller.zones.updateBackground(controller.atBottom);
                break;
            default:
                break;
        }
    }
}
