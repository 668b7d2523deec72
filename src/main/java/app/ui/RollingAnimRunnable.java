/*
 * Runnable run between phases of a rolling counter animation. When run, it calls
 * CallbackUtils.startRollingAnim with every captured argument and the phase number plus one. All
 * values are fixed at construction, and only the phase advances in the next call. The work runs
 * inside trace markers; ignorable throwables are swallowed and others rethrown.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RollingAnimRunnable implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("RollingAnimUtil@775f.runCounter$runPhase$2");
        try {
            this.runNextPhase();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("RollingAnimUtil@775f.runCounter$runPhase$2");
    }

    // Starts the following phase of the rolling counter animation.
    public final void runNextPhase() {
        // The locals rename fields before passing them on: count becomes textSizeSp, total
        // textColor, flag isDarkTheme and interval pauseDuration.
        LinearLayout container = this.layout;
        List<Integer> firstList = this.firstList;
        List<Integer> secondList = this.secondList;
        boolean isDarkTheme = this.flag;
        Context context = this.context;
        int textSizeSp = this.count;
        long duration = this.duration;
        List<Integer> thirdList = this.thirdList;
        int textColor = this.total;
        List<Integer> fourthList = this.fourthList;
        long pauseDuration = this.interval;
        BooleanHolder animationHelper = this.animationHelper;
        Function0<Unit> onDismissRollingListener = this.onFinish;

        // Arguments follow constructor order, except that the phase, first in the constructor,
        // goes third and is incremented; e.g. a runnable built with runPhase 2 starts phase 3.
        CallbackUtils.startRollingAnim(textSizeSp, textColor, this.runPhase + 1, duration, pauseDuration, context, container, firstList, secondList, thirdList, fourthList, onDismissRollingListener, animationHelper, isDarkTheme);
    }

    public final int runPhase;
    public final LinearLayout layout;
    /**
     * The four integer lists are kept by reference and passed on, so changes made to them
     * elsewhere show in later phases.
     */
    public final List<Integer> firstList;
    public final List<Integer> secondList;
    public final boolean flag;
    public final Context context;
    public final int count;
    public final long duration;
    public final List<Integer> thirdList;
    public final int total;
    public final List<Integer> fourthList;
    public final long interval;
    public final BooleanHolder animationHelper;
    /**
     * Never called here; it is only handed on to the next phase, together with animationHelper.
     */
    public final Function0<Unit> onFinish;

    public RollingAnimRunnable(int runPhase, int count, int total, long duration, long interval, Context context, LinearLayout layout, List firstList, List secondList, List thirdList, List fourthList, Function0 onFinish, BooleanHolder animationHelper, boolean flag) {
        this.runPhase = runPhase;
        this.layout = layout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.flag = flag;
        this.context = context;
        this.count = count;
        this.duration = duration;
        this.thirdList = thirdList;
        this.total = total;
        this.fourthList = fourthList;
        this.interval = interval;
        this.animationHelper = animationHelper;
        this.onFinish = onFinish;
    }
}
