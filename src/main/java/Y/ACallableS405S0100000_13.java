/*
 * Two small tasks share one Callable, and call() dispatches on taskIndex to a static body that
 * casts target. Index 0 reports the touch area of a Fragment's root view, and index 1 refreshes a
 * cached network type field from the application context. Each body is bracketed by TraceLogger
 * begin and end calls.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.TouchAreaReporter;
import app.ui.NetworkTypeProvider4;
import app.ui.NetworkUtils8;
import app.ui.AppContextHolder20;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS405S0100000_13 implements Callable {
    /**
     * 0 or 1 selects a body; any other value returns null.
     */
    public final int taskIndex;
    public Object target;

    public ACallableS405S0100000_13(Object target, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
    }

    /**
     * target must be a Fragment, and its getView() result is passed straight to the reporter;
     * getView() is null before the fragment's view is created and after it is destroyed.
     */
    public static final Object call$0(ACallableS405S0100000_13 callable) {
        TraceLogger.begin("GestureLocalDetector@c623.postLocalGestureCheck$1");
        TouchAreaReporter.reportTouchArea(((Fragment) callable.target).getView());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GestureLocalDetector@c623.postLocalGestureCheck$1");
        return unit;
    }

    /**
     * Recomputes networkType on the NetworkTypeProvider4 in target and returns null rather than
     * Unit; the cast runs before the trace begins, so a wrong target type throws outside the
     * trace.
     */
    public static final Object call$1(ACallableS405S0100000_13 callable) {
        NetworkTypeProvider4 networkTypeProvider4 = (NetworkTypeProvider4) callable.target;
        TraceLogger.begin("NetworkTypeParser@e78b.updateNetwork$1L");
        networkTypeProvider4.networkType = NetworkUtils8.getNetworkType(AppContextHolder20.getApplicationContext());
        TraceLogger.end("NetworkTypeParser@e78b.updateNetwork$1L");
        return null;
    }

    // Runs the task body selected by taskIndex.
    @Override
    public final Object call() {
        switch (this.taskIndex) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            default:
                return null;
        }
    }
}
