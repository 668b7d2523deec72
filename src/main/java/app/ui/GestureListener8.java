/*
 * Turns a touch-down followed by a long press into a press-and-hold action on one toolbar item,
 * for three kinds of host scene chosen by kind. onDown hit-tests the touch point against one item
 * view's bounds and stores the result and the touch coordinates in host fields. onLongPress later
 * reads that stored flag and, only when it is set, notifies a layout listener and vibrates. The
 * two callbacks share state only through the host, so a long press acts on whatever the most
 * recent onDown left behind. Any other kind value falls back to the inherited behaviour.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Pair;

import app.event.RecordToolbarScene;
import toolbar.ToolbarListView;

public class GestureListener8 extends BaseWidgetHandlerBase {
    // Selects which host type this listener serves.
    public final int kind;
    /**
     * The static helpers cast this to FtcToolbarScene for kind 0, GuideScene2 for kind 1 and
     * RecordToolbarScene for kind 2; a host of another type for those kinds fails the cast with
     * ClassCastException.
     */
    public Object host;

    public GestureListener8(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Returns false for a null event without touching the host; otherwise the result is whatever
     * the inherited onDown returns.
     */
    public static final boolean onFtcToolbarDown(GestureListener8 self, MotionEvent event) {
        if (event == null) {
            return false;
        }
        // When findItemView(1) returns null this rect stays empty, and Rect.contains is false for
        // an empty rect, so isInitialized becomes false and a later long press does nothing.
        // Containment includes left and top but excludes right and bottom.
        Rect itemRect = new Rect();
        View itemView = ((FtcToolbarScene) self.host).findItemView(1);
        if (itemView != null) {
            itemRect.left = itemView.getLeft();
            itemRect.right = itemView.getRight();
            itemRect.bottom = itemView.getBottom();
            itemRect.top = itemView.getTop();
        }
        ((FtcToolbarScene) self.host).isInitialized = itemRect.contains((int) event.getX(), (int) event.getY());
        ((FtcToolbarScene) self.host).touchPoint = new Pair<>(
                Integer.valueOf((int) event.getX()), Integer.valueOf((int) event.getY()));
        // The touch point is stored even on a miss, so touchPoint always reflects the latest
        // non-null down.
        return self.superOnDown(event);
    }

    /**
     * Acts only when the preceding onDown hit the item; the event argument is not read.
     */
    public static final void onFtcToolbarLongPress(GestureListener8 self, MotionEvent event) {
        if (((FtcToolbarScene) self.host).isInitialized) {
            BulletinItemState item = ((FtcToolbarScene) self.host).findItemByType(1);
            if (item != null) {
                ToolbarLayoutListener listener = item.layoutListener;
                if (listener != null) {
                    listener.onLayoutReady();
                }
            }
            // The vibration runs whenever the hit flag is set, even if no item of type 1 or no
            // listener was found.
            new VibratorHelper4(((FtcToolbarScene) self.host).requireSceneContext()).vibrate(12, 120);
        }
    }

    /**
     * Both flags are cleared first, so a down with no SPEED view, or outside it, leaves the next
     * long press inert.
     */
    public static final boolean onGuideSceneDown(GestureListener8 self, MotionEvent event) {
        if (event == null) {
            return false;
        }
        ((GuideScene2) self.host).isDragging = false;
        ((GuideScene2) self.host).isPanelShowing = false;
        View targetView = ((GuideScene2) self.host).findViewByKey(EntranceType5.SPEED);
        if (targetView != null) {
            Rect visibleRect = new Rect();
            targetView.getLocalVisibleRect(visibleRect);
            // If less than 12 dp of the SPEED view's height is visible, hit testing is skipped:
            // isPanelShowing stays false and lastTouchPoint keeps its old value.
            if (visibleRect.height() < DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12))) {
                return self.superOnDown(event);
            }
            // Child bounds are shifted by the slide region's origin before the hit test; a view
            // with left 40 inside a region whose left is 100 gives a hit rect starting at 140.
            Rect targetRect = new Rect();
            ToolbarListView toolbarListView = ((GuideScene2) self.host).toolbarListView;
            Rect slideRegionRect = (toolbarListView == null ? null : toolbarListView).getSlideRegionRect();
            targetRect.left = targetView.getLeft() + slideRegionRect.left;
            targetRect.right = targetView.getRight() + slideRegionRect.left;
            targetRect.bottom = targetView.getBottom() + slideRegionRect.top;
            targetRect.top = targetView.getTop() + slideRegionRect.top;
            ((GuideScene2) self.host).isPanelShowing =
                    targetRect.contains((int) event.getX(), (int) event.getY());
            ((GuideScene2) self.host).lastTouchPoint = new Pair<>(
                    Integer.valueOf((int) event.getX()), Integer.valueOf((int) event.getY()));
        }
        return self.superOnDown(event);
    }

    /**
     * Marks isDragging true before notifying, so the flag is already set when the listener runs.
     */
    public static final void onGuideSceneLongPress(GestureListener8 self, MotionEvent event) {
        if (((GuideScene2) self.host).isPanelShowing) {
            ((GuideScene2) self.host).isDragging = true;
            BulletinItemState item = ((GuideScene2) self.host).findItemByType(1);
            if (item != null) {
                ToolbarLayoutListener listener = item.layoutListener;
                if (listener != null) {
                    listener.onLayoutReady();
                }
            }
            new VibratorHelper4(((GuideScene2) self.host).requireSceneContext()).vibrate(12, 120);
        }
    }

    /**
     * Follows the guide-scene flow, but the flags are guideAnimating and textGuideShown and the
     * touch point goes to offsetPair.
     */
    public static final boolean onRecordToolbarDown(GestureListener8 self, MotionEvent event) {
        if (event == null) {
            return false;
        }
        ((RecordToolbarScene) self.host).guideAnimating = false;
        ((RecordToolbarScene) self.host).textGuideShown = false;
        View targetView = ((RecordToolbarScene) self.host).findViewByKey(EntranceType5.SPEED);
        if (targetView != null) {
            Rect visibleRect = new Rect();
            targetView.getLocalVisibleRect(visibleRect);
            if (visibleRect.height() < DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12))) {
                return self.superOnDown(event);
            }
            Rect targetRect = new Rect();
            ToolbarListView toolbarListView = ((RecordToolbarScene) self.host).toolbarListView;
            Rect slideRegionRect = (toolbarListView == null ? null : toolbarListView).getSlideRegionRect();
            targetRect.left = targetView.getLeft() + slideRegionRect.left;
            targetRect.right = targetView.getRight() + slideRegionRect.left;
            // Horizontal edges use a plain offset, while both vertical edges come from
            // RecordToolbarScene.computeScrollOffset given the host and slide region, not from
            // adding slideRegionRect.top.
            targetRect.bottom = RecordToolbarScene.computeScrollOffset(targetView.getBottom(), (RecordToolbarScene) self.host, slideRegionRect);
            targetRect.top = RecordToolbarScene.computeScrollOffset(targetView.getTop(), (RecordToolbarScene) self.host, slideRegionRect);
            ((RecordToolbarScene) self.host).textGuideShown =
                    targetRect.contains((int) event.getX(), (int) event.getY());
            ((RecordToolbarScene) self.host).offsetPair = new Pair<>(
                    Integer.valueOf((int) event.getX()), Integer.valueOf((int) event.getY()));
        }
        return self.superOnDown(event);
    }

    /**
     * Notifies toolbarStateHolder directly instead of looking up an item by type.
     */
    public static final void onRecordToolbarLongPress(GestureListener8 self, MotionEvent event) {
        if (((RecordToolbarScene) self.host).textGuideShown) {
            ((RecordToolbarScene) self.host).guideAnimating = true;
            ToolbarLayoutListener listener = ((RecordToolbarScene) self.host).toolbarStateHolder;
            if (listener != null) {
                listener.onLayoutReady();
            }
            new VibratorHelper4(((RecordToolbarScene) self.host).requireSceneContext()).vibrate(12, 120);
        }
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Kind decides both the host cast and which hit-test flow runs; the same kind must be used
        // for onLongPress to read the matching flag.
        switch (this.kind) {
            case 0:
                return onFtcToolbarDown(this, event);
            case 1:
                return onGuideSceneDown(this, event);
            case 2:
                return onRecordToolbarDown(this, event);
            default:
                return super.onDown(event);
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        switch (this.kind) {
            case 0:
                onFtcToolbarLongPress(this, event);
                return;
            case 1:
                onGuideSceneLongPress(this, event);
                return;
            case 2:
                onRecordToolbarLongPress(this, event);
                return;
            default:
                super.onLongPress(event);
                return;
        }
    }

    // Gives the static helpers access to the inherited implementation.
    private boolean superOnDown(MotionEvent event) {
        return super.onDown(event);
    }
}
