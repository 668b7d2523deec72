/*
 * Runs one of three UI tasks picked by classId, each driven by a target object and a boolean flag.
 * Case 0 repositions a PanelContainer pointer, case 1 finishes a CropFragment2, and case 2 turns
 * GIF animation on or off for the visible items of an EditEffectPanel list. Cases 1 and 2 sit
 * between trace markers and rethrow only throwables that ExceptionFilter does not deem ignorable.
 * Case 0 has no trace markers and no catch.
 */
package Y;

import X.CropFragment2;
import X.DraweeController3;
import X.DurationUtils2;
import X.EditEffectPanel;
import X.EffectItemViewHolder6;
import X.ExceptionFilter;
import X.PanelContainer;
import X.TraceLogger;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ARunnableS44S0110000_32 implements Runnable {
    // Selects which of the bodies in run() is executed
    public final int classId;
    public boolean flag;
    public Object target;

    /**
     * Argument order is target, flag, then the case selector.
     */
    public ARunnableS44S0110000_32(Object o, boolean z, int conflictIndex) {
        this.classId = conflictIndex;
        this.target = o;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                PanelContainer container = (PanelContainer) this.target;
                // A set flag shifts the container start to the pointer start plus the shared
                // DurationUtils2.offset. The layout, bounds and state refresh calls that follow
                // run in either case.
                if (this.flag) {
                    container.setCurPointerContainerStartX(container.pointer.getStartX() + DurationUtils2.offset);
                }
                container.layoutPointer();
                container.updateBounds();
                container.refreshState();
                return;
            case 1:
                TraceLogger.begin("VideoCropApiCoordinator@41ff.exit$1$1");
                try {
                    // The flag is passed straight to finish as true or false.
                    if (this.flag) {
                        ((CropFragment2) this.target).finish(true);
                    } else {
                        ((CropFragment2) this.target).finish(false);
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("VideoCropApiCoordinator@41ff.exit$1$1");
                return;
            case 2:
                TraceLogger.begin("EditEffectPageView@b66d.enableGifAnim$1$1");
                try {
                    applyGifAnimToVisibleItems();
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("EditEffectPageView@b66d.enableGifAnim$1$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.classId + "_" + super.toString();
    }

    /**
     * Sets the animation state of each EffectItemViewHolder6 between the first and last visible
     * adapter positions to flag. It returns early when the list has no parent view. It does
     * nothing when the layout manager is not a GridLayoutManager.
     */
    public final void applyGifAnimToVisibleItems() {
        EditEffectPanel panel = (EditEffectPanel) this.target;
        RecyclerView recyclerView = panel.recyclerView;
        if (recyclerView == null) {
            recyclerView = null;
        }
        if (recyclerView.getParent() == null) {
            return;
        }
        EditEffectPanel panel2 = (EditEffectPanel) this.target;
        RecyclerView recyclerView2 = panel2.recyclerView;
        RecyclerView.LayoutManager manager = (recyclerView2 == null ? null : recyclerView2).getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so this cast always succeeds and
            // gives access to the visible-position queries.
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            if (layoutManager != null) {
                EditEffectPanel effectPanel = (EditEffectPanel) this.target;
                boolean isAnim = this.flag;
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // Inclusive walk over the positions, for example first 3 and last 5 visits 3, 4
                // and 5, then returns when pos equals last.
                if (first <= last) {
                    while (true) {
                        int pos = first;
                        RecyclerView recyclerView3 = effectPanel.recyclerView;
                        // The holder is looked up by adapter position, and positions with no bound
                        // holder or with another holder type are skipped.
                        RecyclerView.ViewHolder holder = (recyclerView3 == null ? null : recyclerView3).findViewHolderForAdapterPosition(pos);
                        if (holder instanceof EffectItemViewHolder6) {
                            DraweeController3 controller = ((EffectItemViewHolder6) holder).animController;
                            // A holder without a controller is left untouched.
                            if (controller != null) {
                                controller.setAnimating(isAnim);
                            }
                        }
                        if (pos != last) {
                            first = pos + 1;
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }
}
