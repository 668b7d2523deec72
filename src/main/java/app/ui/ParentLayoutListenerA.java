/*
 * Watches a parent ViewGroup for global layout passes and, when its size changes, forwards the new
 * geometry to the current link room state. For a FrameLayout parent, union sessions get the
 * parent's bounds as a Rect through onParentViewUpdated, otherwise the ViewGroup itself goes to
 * onScaleChanged. The last seen width and height are the only state, and they gate every later
 * pass.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class ParentLayoutListenerA implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Holds the parent only weakly, so the listener does not keep it alive; once collected, each
     * callback does nothing.
     */
    public ParentLayoutListenerA(WeakReference<ViewGroup> weakReference) {
        this.parentRef = weakReference;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup viewGroup = (ViewGroup) this.parentRef.get();
        // lastWidth and lastHeight start at 0, so the first pass acts only if either dimension is
        // non-zero; for example 1080x0 acts while 0x0 does not. Later passes at an unchanged size
        // are ignored.
        if (viewGroup != null && (viewGroup.getWidth() != this.lastWidth
                || viewGroup.getHeight() != this.lastHeight)) {
            // The log pairs the new height with the previous one held in lastHeight.
            MultiGuestUtilsKt.logDebug("MultiGuestLayoutRender",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("onGlobalLayout height=")
                            .append(viewGroup.getHeight())
                            .append(", conH=")
                            .append(this.lastHeight)));
            // Only FrameLayout parents forward to the link room; other parents just have their new
            // size recorded below.
            if (viewGroup instanceof FrameLayout) {
                if (UnionSessionHelper.isUnionSessionEnabled()) {
                    // Bounds are relative to the parent's own container; a 1080x1920 parent placed
                    // at top 200 gives left 0, top 200, right 1080, bottom 2120.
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
                    // instanceof is false for null, so a missing controller or a state of another
                    // type means the change is logged but not forwarded.
                    if (linkRoomState instanceof DarkThemeConfig) {
                        DarkThemeConfig darkThemeConfig = (DarkThemeConfig) linkRoomState;
                        if (darkThemeConfig != null) {
                            // IdPair tags the update with the source "onGlobalLayout" and the
                            // current time in milliseconds as a string.
                            darkThemeConfig.onParentViewUpdated(rect,
                                    new IdPair("onGlobalLayout",
                                            String.valueOf(System.currentTimeMillis())));
                        }
                    }
                } else {
                    // Without a union session no Rect is built; only the width and height are
                    // logged before the view itself is passed on.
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
                            // The live ViewGroup is handed over, so the receiver reads its size
                            // and position itself rather than a snapshot.
                            darkThemeConfig.onScaleChanged(viewGroup,
                                    new IdPair("onGlobalLayout",
                                            String.valueOf(System.currentTimeMillis())));
                        }
                    }
                }
            }
            // Recorded after forwarding and for any parent type, so the next pass compares against
            // this size; if a call above throws, the old size stays and the next layout retries.
            this.lastWidth = viewGroup.getWidth();
            this.lastHeight = viewGroup.getHeight();
        }
    }

    /**
     * Weak handle to the observed parent, set once in the constructor.
     */
    public final WeakReference<ViewGroup> parentRef;
    /**
     * Width seen at the last acted-on pass, 0 until the first one.
     */
    public int lastWidth;
    /**
     * Height seen at the last acted-on pass, 0 until the first one.
     */
    public int lastHeight;
}
