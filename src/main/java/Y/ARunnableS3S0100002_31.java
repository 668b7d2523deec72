/*
 * Forwards a gesture scroll delta to the native view of one of three list or scroll UI widgets,
 * chosen by the tag `$t`. Tag 0 scrolls a UIList's RecyclerView on both axes. Tag 1 scrolls a
 * UIListContainer's view on one axis. Tag 2 scrolls a UIScrollView's horizontal inner view or its
 * outer view vertically. Every branch does nothing when mView is null, and none filters
 * exceptions.
 */
package Y;

import app.ui.ScrollableView;
import app.ui.TraceLogger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.zenlafen.tasm.behavior.ui.list.container.UIListContainer;
import com.zenlafen.tasm.behavior.ui.scroll.UIScrollView;

public class ARunnableS3S0100002_31 implements Runnable {
    /**
     * The axis meaning of `f` and `f2` differs by tag: tag 0 uses `f` for x and `f2` for y; tag 1
     * uses `f` only for vertical and `f2` only for horizontal; tag 2 uses `f` for horizontal and
     * `f2` for vertical.
     */
    public ARunnableS3S0100002_31(Object obj, float f, float f2, int i) {
        this.$t = i;
        this.l0 = obj;
        this.f1 = f;
        this.f2 = f2;
    }

    @Override
    public final void run() {
        int i = this.$t;
        if (i != 0) {
            if (i == 1) {
                UIListContainer uIListContainer = (UIListContainer) this.l0;
                float f = this.f1;
                float f2 = this.f2;
                int initFlags = UIListContainer.LLJLILLLLZIIL;
                TraceLogger.begin("UIListContainer@af5a.onGestureScrollBy$1L");
                View view = uIListContainer.mView;
                if (view != null) {
                    // When LL is set the scroll is vertical by `f`; otherwise it is horizontal by
                    // `f2`, so the other delta is always dropped.
                    if (uIListContainer.LL) {
                        // The int cast truncates each delta, so 12.9 scrolls 12 pixels and the
                        // fraction is lost on every call.
                        view.scrollBy(0, (int) f);
                    } else {
                        view.scrollBy((int) f2, 0);
                    }
                }
                TraceLogger.end("UIListContainer@af5a.onGestureScrollBy$1L");
            } else if (i == 2) {
                LynxUI uIScrollView = (UIScrollView) this.l0;
                float f3 = this.f1;
                float f4 = this.f2;
                int initFlags = UIScrollView.LLJLL;
                TraceLogger.begin("UIScrollView@cecf.onGestureScrollBy$1L");
                View view2 = uIScrollView.mView;
                if (view2 != null) {
                    // This cast requires mView to be a ScrollableView, or it throws
                    // ClassCastException.
                    ScrollableView scrollableView = (ScrollableView) view2;
                    // The horizontal path needs both the horizontal flag and a non-null inner
                    // horizontal view; otherwise the outer view scrolls vertically by `f4`.
                    if (scrollableView.isHorizontal && scrollableView.getHScrollView() != null) {
                        ((ScrollableView) uIScrollView.mView).getHScrollView().scrollBy((int) f3, 0);
                    } else {
                        uIScrollView.mView.scrollBy(0, (int) f4);
                    }
                }
                TraceLogger.end("UIScrollView@cecf.onGestureScrollBy$1L");
            }
        } else {
            LynxUI uIList = (UIList) this.l0;
            float f5 = this.f1;
            float f6 = this.f2;
            int initFlags = UIList.LLLJIL;
            TraceLogger.begin("UIList@ec82.onGestureScrollBy$1L");
            View view3 = uIList.mView;
            // mView must be a RecyclerView here; both deltas are applied in one scrollBy call.
            if (view3 != null) {
                ((RecyclerView) view3).scrollBy((int) f5, (int) f6);
            }
            TraceLogger.end("UIList@ec82.onGestureScrollBy$1L");
        }
    }

    @Override
    public String toString() {
        // Prefixing the tag lets log output tell which widget branch an instance carries.
        return this.$t + "_" + super.toString();
    }

    public final int $t;
    public Object l0;
    public float f1;
    public float f2;
}
