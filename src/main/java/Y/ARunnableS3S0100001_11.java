/*
 * Runs one of two view-sizing tasks, chosen by the tag `$t`, from a view-related object and a
 * float width. Tag 0 sets the landscape profile component's root view width to `f1`. Tag 1 sets a
 * view's width to `f1` and makes it visible. Both are traced and filter throwables through
 * ExceptionFilter.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeProfileComponent;

public class ARunnableS3S0100001_11 implements Runnable {
    /**
     * For tag 0, `obj` must be a LandscapeProfileComponent; for tag 1, it must be a View.
     */
    public ARunnableS3S0100001_11(Object obj, float f, int i) {
        this.$t = i;
        this.l0 = obj;
        this.f1 = f;
    }

    @Override
    public final void run() {
        int i = this.$t;
        if (i == 0) {
            resizeProfileView();
        } else if (i != 1) {
        } else {
            TraceLogger.begin("FeedInfoAreaContainer@2fe3.onCreate$3$1");
            try {
                // The width is applied before visibility 0 (View.VISIBLE), so the view appears
                // already at the new width.
                ViewUtils5.setWidth((View) this.l0, this.f1);
                ViewUtils5.setVisibility(0, (View) this.l0);
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
            TraceLogger.end("FeedInfoAreaContainer@2fe3.onCreate$3$1");
        }
    }

    public final void resizeProfileView() {
        TraceLogger.begin("LandscapeProfileComponent@8608.hide$1$1");
        try {
            View view = ((LandscapeProfileComponent) this.l0).rootView;
            // With no root view, nothing changes.
            if (view != null) {
                // The cast truncates toward zero, so 240.7f becomes 240.
                int i = (int) this.f1;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Layout params are reapplied only when the width actually differs, so an equal
                // width triggers no new layout request.
                if (layoutParams.width != i) {
                    layoutParams.width = i;
                    ViewUtils5.setLayoutParams(view, layoutParams);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handleException(th)) {
                throw th;
            }
        }
        TraceLogger.end("LandscapeProfileComponent@8608.hide$1$1");
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public final int $t;
    public Object l0;
    public float f1;
}
