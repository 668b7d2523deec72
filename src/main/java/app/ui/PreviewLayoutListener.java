/*
 * A single View.OnLayoutChangeListener whose integer kind picks one of seven static handlers, each
 * of which casts the stored target to its own widget or fragment type and reacts to the new bounds
 * of the observed view. Kinds 0 and 4 lift a billboard by lowering its translationY when the
 * observed view's bottom passes a limit. Kinds 1 and 2 post the new top on a data channel, and
 * kind 1 can also move the more button within its parent. Kind 3 copies the size to a render view,
 * kind 5 recomputes a center when the height changes, and kind 6 refreshes a tracker. No handler
 * checks the target's type, so a kind paired with a target of another type throws
 * ClassCastException on the first layout pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.android.live.broadcast.api.PreviewToolBarTopValueChannel;
import com.bytedance.android.livesdk.billboard.audience.LiveAudienceBillboardWidget;
import com.bytedance.android.livesdk.broadcast.PreviewMoreYData;
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMoreWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.aweme.feed.adapter.widget.billboard.LivePreviewBillboardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.LiveSurveyWidgetV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public class PreviewLayoutListener implements View.OnLayoutChangeListener {
    /**
     * Fixed at construction; onLayoutChange dispatches on it, and values outside 0 to 6 make every
     * layout change a no-op.
     */
    public final int kind;
    /**
     * Not final and not checked; whatever it holds when a layout change arrives must have the type
     * that the current kind's handler casts to.
     */
    public Object target;

    public PreviewLayoutListener(Object main, int kind) {
        super();
        this.kind = kind;
        this.target = main;
    }

    /**
     * Computes how far the observed view's bottom, including its current translation, reaches past
     * an anchor view's top, and shifts the billboard by that much. Example: translationY 80,
     * bottom 950, anchorTop 1000 gives 30, so billboardView gets translationY 50.
     */
    public static final void onLayoutChange$0(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LiveAudienceBillboardWidget widget = (LiveAudienceBillboardWidget) listener.target;
        int translationY = ((int) view.getTranslationY());
        int anchorTop;
        // Portrait and landscape use different constraint ids as the anchor, but both paths return
        // with no change if the layered context, the property or its view is missing.
        if(DisplayUtils3.isPortrait()) {
            LayeredElementContext layeredElementContext = widget.getLayeredElementContext();
            if(layeredElementContext == null) {
                return;
            }

            ConstraintProperty property = layeredElementContext.getConstraintPropertyById(R.id.npc);
            if(property == null) {
                return;
            }

            View anchorView = property.getView();
            if(anchorView == null) {
                return;
            }

            anchorTop = anchorView.getTop();
        }
        else {
            LayeredElementContext layeredElementContext = widget.getLayeredElementContext();
            if(layeredElementContext == null) {
                return;
            }

            ConstraintProperty property = layeredElementContext.getConstraintPropertyById(R.id.sxy);
            if(property == null) {
                return;
            }

            View anchorView = property.getView();
            if(anchorView == null) {
                return;
            }

            anchorTop = anchorView.getTop();
        }

        // Shift the billboard up by the amount it overlaps the anchor view.
        int overlap = bottom + translationY - anchorTop;
        // An anchor top of zero or less is treated as giving no usable limit, so nothing moves.
        if(anchorTop <= 0) {
            return;
        }

        // The translation is only ever reduced here; a bottom already above the anchor leaves the
        // current translation as it is.
        if(overlap <= 0) {
            return;
        }

        View billboardView = widget.billboardView;
        if(billboardView != null) {
            // The translation is read from the observed view but written to billboardView, so the
            // two are expected to be the same view or to move together.
            ViewUtils5.setTranslationY(billboardView, ((float) translationY) - overlap);
        }
    }

    /**
     * Posts the new top unless ignoreLayoutY is set. Then, while the widget is showing and its
     * parent holds at least five visible tools, it moves the more view to just after the fourth
     * visible tool.
     */
    public static final void onLayoutChange$1(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PreviewMoreWidget moreWidget = (PreviewMoreWidget) listener.target;
        if(!moreWidget.ignoreLayoutY) {
            moreWidget.dataChannel.post(PreviewMoreYData.class, top);
        }

        if(((PreviewMoreWidget) listener.target).isShowing()) {
            View widgetView = ((PreviewMoreWidget) listener.target).getView();
            ViewParent parent = widgetView != null ? widgetView.getParent() : null;
            if(parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                int insertIndex = 0;
                // First pass: counts visible children that are not WidgetContainer instances,
                // which includes the more view itself when it is visible.
                Iterator<View> iterator = new ChildViewSequence(group).iterator();
                int visibleCount = 0;
                while(iterator.hasNext()) {
                    View child = iterator.next();
                    if(!(child instanceof WidgetContainer) && LiveUtilsKt.isVisible(child)) {
                        ++visibleCount;
                    }
                }

                if(visibleCount < 5) {
                    return;
                }

                // A visibility state of 4 skips the reordering even when enough tools are visible.
                if(PreviewToolBaseWidget.getVisibilityState(((PreviewMoreWidget) listener.target).getView()) == 4) {
                    return;
                }

                View moreView = ((PreviewMoreWidget) listener.target).getView();
                ViewParent moreParent = moreView != null ? moreView.getParent() : null;
                if(moreParent instanceof ViewGroup) {
                    ViewGroup moreGroup = (ViewGroup) moreParent;
                    Widget widget = (PreviewMoreWidget) listener.target;
                    // The current position is kept as the fallback insertion point.
                    int indexOfChild = moreGroup.indexOfChild(widget.getView());
                    // Removing first means the second pass indexes the children as they will be
                    // once the view is re-added.
                    ViewUtils5.removeFromParent(widget.getView(), moreGroup);
                    // Re-insert the more button right after the fourth visible tool.
                    Iterator<View> childIterator = new ChildViewSequence(moreGroup).iterator();
                    // insertIndex is reassigned on every child while the count equals 4, so it
                    // ends just after the last child seen at that count. Example: A, B, C, D
                    // visible, X hidden, E visible gives 4 at D, 5 at X, then the count becomes 5
                    // at E, so the view goes in at index 5, after X.
                    int index = 0;
                    int visibleSeen = 0;
                    while(childIterator.hasNext()) {
                        View child = childIterator.next();
                        int nextIndex = index + 1;
                        // index only goes negative if the counter overflows int, and this guard
                        // reports that case.
                        if(index < 0) {
                            ListUtils16.throwIndexOverflow();
                            throw null;
                        }

                        if(!(child instanceof WidgetContainer) && LiveUtilsKt.isVisible(child)) {
                            ++visibleSeen;
                        }

                        if(visibleSeen == 4) {
                            insertIndex = nextIndex;
                        }

                        index = nextIndex;
                    }

                    // Zero means a fourth visible child was never reached, so the original
                    // position is used.
                    if(insertIndex != 0) {
                        indexOfChild = insertIndex;
                    }

                    // Only a positive index is re-added; with 0, or with -1 from indexOfChild, the
                    // view stays detached from the parent.
                    if(indexOfChild > 0) {
                        moreGroup.addView(widget.getView(), indexOfChild);
                    }

                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Logs top and oldTop, then posts top on PreviewToolBarTopValueChannel on every call, even
     * when the top has not changed.
     */
    public static final void onLayoutChange$2(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append("PreviewRevisionMoreWidget top: ");
        stringBuilder.append(top);
        stringBuilder.append(", oldTop: ");
        stringBuilder.append(oldTop);
        Logger26.info("PreviewRevisionMoreWidget", StringBuilderUtils.release(stringBuilder));
        ((PreviewRevisionMoreWidget) listener.target).dataChannel.post(PreviewToolBarTopValueChannel.class, top);
    }

    /**
     * Keeps renderView's layout params equal to the observed view's width and height.
     */
    public static final void onLayoutChange$3(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LivePlayFragment fragment = (LivePlayFragment) listener.target;
        ViewGroup.LayoutParams layoutParams = fragment.renderView.getLayoutParams();
        if(layoutParams != null) {
            int width = right - left;
            int height = bottom - top;
            // requestLayout is only called when the size actually differs, so a pass that changes
            // nothing does not schedule another layout.
            if(layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                fragment.renderView.requestLayout();
            }
        }

    }

    public static final void onLayoutChange$4(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LivePreviewBillboardWidget widget = (LivePreviewBillboardWidget) listener.target;
        int translationY = ((int) view.getTranslationY());
        // The limit is contentView's height minus 282 dp rounded to pixels. Example: a height of
        // 2000 px and 282 dp at density 3 (846 px) gives 1154; a bottom of 1200 with translation 0
        // gives an overlap of 46, so hostView gets -46.
        int limit = widget.contentView.getHeight() - DimensionUtils2.roundToInt(DpConverter2.dpToPx(282));
        int overlap = bottom + translationY - limit;
        if(limit <= 0) {
            return;
        }

        if(overlap <= 0) {
            return;
        }

        View hostView = widget.hostView;
        if(hostView != null) {
            ViewUtils5.setTranslationY(hostView, ((float) translationY) - overlap);
        }
    }

    /**
     * Only the height is compared, so width or position changes alone never trigger
     * computeTargetCenterY.
     */
    public static final void onLayoutChange$5(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int newHeight = bottom - top;
        int oldHeight = oldBottom - oldTop;
        if(newHeight != oldHeight) {
            StringBuilder stringBuilder = StringBuilderUtils.obtain();
            stringBuilder.append("bindFullScreenContentView: resize newHeight=");
            stringBuilder.append(newHeight);
            stringBuilder.append(", oldHeight=");
            stringBuilder.append(oldHeight);
            Logger26.info("LiveSurveyWidgetV2", StringBuilderUtils.release(stringBuilder));
            ((LiveSurveyWidgetV2) listener.target).computeTargetCenterY();
        }
    }

    /**
     * Runs refreshState on every layout change, with no check of the bounds.
     */
    public static final void onLayoutChange$6(PreviewLayoutListener listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((ViewVisibilityTracker) listener.target).refreshState();
    }

    /**
     * Forwards all ten layout arguments unchanged to the handler for this.kind.
     */
    @Override  // android.view.View$OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(this.kind) {
            case 0: {
                PreviewLayoutListener.onLayoutChange$0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 1: {
                PreviewLayoutListener.onLayoutChange$1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 2: {
                PreviewLayoutListener.onLayoutChange$2(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 3: {
                PreviewLayoutListener.onLayoutChange$3(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 4: {
                PreviewLayoutListener.onLayoutChange$4(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 5: {
                PreviewLayoutListener.onLayoutChange$5(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 6: {
                PreviewLayoutListener.onLayoutChange$6(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            default: {
                return;
            }
        }
    }
}
