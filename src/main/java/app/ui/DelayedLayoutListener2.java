/*
 * Handles three unrelated global-layout callbacks through one listener type, choosing among them
 * by the integer given at construction. The three untyped slots are cast by the chosen handler, so
 * the creator must fill them with the types that handler expects, or a ClassCastException follows.
 * Handler 0 stays registered and passes a view to a callback once, guarded by a flag on a shared
 * state object. Handler 1 unregisters itself and, if a shared boolean ref is still set, logs the
 * display lifecycle and draw and exposure tracking for a view holder. Handler 2 unregisters itself
 * and asks a presenter to show at the content view's window position.
 */
package app.ui;

import app.lambdas.TwoObjectRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public class DelayedLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the handler in onGlobalLayout: 0, 1 or 2; any other value makes every layout pass a
     * no-op.
     */
    public final int classId;
    /**
     * The meaning of first, second and third depends on classId; each handler casts them to its
     * own types.
     */
    public Object first;
    public Object second;
    public Object third;

    public DelayedLayoutListener2(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Hands the view to the callback on the first layout pass only.
    public static final void invokeOnFirstLayout(DelayedLayoutListener2 listener) {
        LayoutState4 state = (LayoutState4) listener.first;
        // The listener is never removed here, so it fires on every layout pass; the flag on the
        // shared state object keeps the callback to one call per state object.
        if (!state.layoutHandled) {
            ((Function1) listener.second).invoke((View) listener.third);
            state.layoutHandled = true;
        }
    }

    public static final void onSkylightLayout(DelayedLayoutListener2 listener) {
        // Removing the listener before checking the flag means this handler runs at most once,
        // even when nothing is reported.
        ViewUtils2.removeLayoutListener(((View) listener.first).getViewTreeObserver(), listener);
        BooleanRef shouldTriggered = (BooleanRef) listener.second;
        // The ref is shared with whoever built the listener, so clearing it before layout
        // suppresses all of the reporting below.
        if (!shouldTriggered.element) {
            return;
        }
        SkylightTracker.INSTANCE.getClass();
        SkylightTracker.trackState.setState(4);
        PreloadTimeTracker preloadTimeTracker = SkylightTracker.timeTracker;
        preloadTimeTracker.getClass();
        long now = System.currentTimeMillis();
        long start = preloadTimeTracker.startTime;
        EventParams3 params3 = new EventParams3();
        params3.putSanitized("state", "show");
        params3.putSanitized("state_from", preloadTimeTracker.stateFrom);
        // Duration is the time since the tracker's start, for example start 1000 and now 1450
        // gives 450 ms.
        params3.putLong(now - start, "duration");
        EventLogger13.trackEventAll("inbox_skylight_lifecycle", params3.params);
        RecommendTracker.INSTANCE.setResult("skylight", ResultStatus7.SUCCESS);
        DrawTracker drawTracker = DrawTracker.INSTANCE;
        RecyclerView.ViewHolder drawVH = (PublishStartTarget) listener.third;
        drawTracker.getClass();
        FeatureGate25 featureGate25 = FeatureGate25.INSTANCE;
        featureGate25.getClass();
        // Draw observation runs only while the gate is on and the draw state has not yet
        // completed.
        if (FeatureGate25.enabled.get() && !DrawTracker.drawState.completed) {
            DrawModuleType.Companion.getClass();
            DrawModuleType moduleType;
            // The first matching instanceof wins, so a holder matching more than one type maps to
            // the earliest branch; holders matching none get no module type.
            if (drawVH instanceof SkylightViewHolder) {
                moduleType = DrawModuleType.SKYLIGHT;
            } else if (drawVH instanceof InboxEntryViewHolder) {
                moduleType = DrawModuleType.NOTICE;
            } else {
                moduleType = null;
                if (drawVH instanceof AttachableHolder) {
                    moduleType = DrawModuleType.DM;
                }
            }
            // The observed flag lives on the module type value, so each module type is observed at
            // most once, however many listeners reach this point.
            if (moduleType != null && !moduleType.observed) {
                DebugLog2.log(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("observeVHModuleDraw ").append(moduleType)));
                moduleType.observed = true;
                View view = drawVH.itemView;
                ViewPostHelper.awaitPreDraw(view, new TwoObjectRunnable(view, moduleType, 60));
            }
        }
        ViewExposureReporter reporter = ViewExposureReporter.INSTANCE;
        PublishStartTarget holder = (PublishStartTarget) listener.third;
        reporter.getClass();
        ViewExposureReporter.report(holder);
        // Cleared after reporting so a later read of the shared ref sees that the work is done.
        shouldTriggered.element = false;
    }

    public static final void onCountViewLayout(DelayedLayoutListener2 listener) {
        View contentView = (View) listener.first;
        int[] locationOffset = (int[]) listener.second;
        // Fills the caller's array in place with x at index 0 and y at index 1, so it must hold at
        // least two elements.
        contentView.getLocationInWindow(locationOffset);
        int level = LogConfig.logLevel;
        StringBuilder message = StringBuilderUtils.newStringBuilder().append("onGlobalLayout x = ").append(locationOffset[0]).append(", y = ");
        Logger2.log("MusNewNotificationCountView", StringBuilderUtils.build(message.append(locationOffset[1])));
        // Unregistered after reading the position, so the presenter is asked to show only once per
        // listener.
        ViewUtils2.removeLayoutListener(contentView.getViewTreeObserver(), listener);
        NotificationCountPresenter presenter = (NotificationCountPresenter) listener.third;
        presenter.showAtAnchor(locationOffset[0], locationOffset[1], contentView);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                DelayedLayoutListener2.invokeOnFirstLayout(this);
                return;
            case 1:
                DelayedLayoutListener2.onSkylightLayout(this);
                return;
            case 2:
                DelayedLayoutListener2.onCountViewLayout(this);
                return;
            default:
                return;
        }
    }
}
