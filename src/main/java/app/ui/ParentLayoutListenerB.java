/*
 * Global layout listener that reacts to size changes of a weakly held parent ViewGroup and reports
 * them to the current link room state. A FrameLayout parent sends its bounds as a Rect through
 * onParentViewUpdated when union sessions are enabled, and otherwise sends itself through
 * onScaleChanged. lastWidth and lastHeight remember the size last acted on and filter out repeat
 * passes.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class ParentLayoutListenerB implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Only a weak reference is kept, so the parent can be collected while this listener stays
     * registered; after that every callback is a no-op.
     */
    public ParentLayoutListenerB(WeakReference<ViewGroup> weakReference) {
        this.parentRef = weakReference;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup viewGroup = (ViewGroup) this.parentRef.get();
        // Acts only on a size change from the recorded values, which start at 0: a first pass at
        // 0x0 is skipped, one at 720x1280 is handled, and a later pass at 720x1280 is ignored.
        if (viewGroup != null && (viewGroup.getWidth() != this.lastWidth
                || viewGroup.getHeight() != this.lastHeight)) {
            // The message shows the new height beside the previous one from lastHeight.
            MultiGuestUtilsKt.logDebug("MultiGuestLayoutRender",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("onGlobalLayout height=")
                            .append(viewGroup.getHeight())
                            .append(", conH=")
                            .append(this.lastHeight)));
            // Non-FrameLayout parents skip forwarding and only have their size stored.
            if (viewGroup instanceof FrameLayout) {
                if (UnionSessionHelper.isUnionSessionEnabled()) {
                    // Built from the parent's edges within its container; a 720x1280 parent at top
                    // 100 yields Rect(0, 100, 720, 1380).
                    Rect rect = new Rect(viewGroup.getLeft(),
                            viewGroup.getTop(),
                            viewGroup.getRight(),
                            viewGroup.getBottom());
                    MultiGuestUtilsKt.logDebug("MultiGuestLayoutRender",
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append("onGlobalLayout updateParentContainerView1, ")
                                    .append(rect)));
                    LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service()
                            .getLinkRoomController();
                    CoHostDelegate linkRoomState = null;
                    if (linkRoomController != null) {
                        linkRoomState = linkRoomController.getLinkRoomState();
                    }
                    // A null or differently typed state fails instanceof, so the change is logged
                    // and then dropped.
                    if (linkRoomState instanceof DarkThemeConfig) {
                        DarkThemeConfig darkThemeConfig = (DarkThemeConfig) linkRoomState;
                        if (darkThemeConfig != null) {
                            // The update carries the source "onGlobalLayout" and the current time
                            // in milliseconds as text, wrapped in an IdPair.
                            darkThemeConfig.onParentViewUpdated(rect,
                                    new IdPair("onGlobalLayout",
                                            String.valueOf(System.currentTimeMillis())));
                        }
                    }
                } else {
                    // In the non-union branch no Rect is made; width and height are logged and the
                    // parent is forwarded directly.
                    MultiGuestUtilsKt.logDebug("MultiGuestLayoutRender",
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append("onGlobalLayout updateParentContainerView2, w:")
                                    .append(viewGroup.getWidth())
                                    .append(", h:")
                                    .append(viewGroup.getHeight())));
                    LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service()
                            .getLinkRoomController();
                    CoHostDelegate linkRoomState = null;
                    if (linkRoomController != null) {
                        linkRoomState = linkRoomController.getLinkRoomState();
                    }
                    if (linkRoomState instanceof DarkThemeConfig) {
                        DarkThemeConfig darkThemeConfig = (DarkThemeConfig) linkRoomState;
                        if (darkThemeConfig != null) {
                            // The ViewGroup itself is passed, so the receiver reads its current
                            // geometry rather than a copy.
                            darkThemeConfig.onScaleChanged(viewGroup,
                                    new IdPair("onGlobalLayout",
                                            String.valueOf(System.currentTimeMillis())));
                        }
                    }
                }
            }
            // Stored after forwarding and whatever the parent type, so later passes compare
            // against it; an exception above leaves the earlier size, and the next layout tries
            // again.
            this.lastWidth = viewGroup.getWidth();
            this.lastHeight = viewGroup.getHeight();
        }
    }

    /**
     * Weak handle to the parent being observed, fixed at construction.
     */
    public final WeakReference<ViewGroup> parentRef;
    /**
     * Width from the last pass that acted, 0 before the first.
     */
    public int lastWidth;
    /**
     * Height from the last pass that acted, 0 before the first.
     */
    public int lastHeight;
}
