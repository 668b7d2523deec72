package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.journey.NewUserSignalService;
import com.ss.android.ugc.aweme.journey.events.NujPerformanceTrackerV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Superclass for journey step presenters that time the step.
 *
 * <p>Records a {@code startTime} when an EXTERNAL step starts.  On finish, records the
 * elapsed time via {@link NewUserSignalService} and reports a UX-duration metric to
 * {@link NujPerformanceTrackerV2}, flagging age-gate and login steps.
 *
 * @param <T> the type of {@link ComponentArgs} payload passed to the step
 */
public abstract class AbstractPresenter<T extends ComponentArgs> implements FlowNode<T> {

    /** The journey context passed in at construction time. */
    public final JourneyContext context;

    /** The NUJ flow controller passed in at construction time. */
    public final NujFlowController controller;

    /**
     * The callback registered in {@link #start}; invoked with {@code null} and cleared
     * by {@link #finish()}.
     */
    public Function1<? super FlowEvent, Unit> errorCallback;

    /** Time (ms since boot) recorded when this step started, used to compute duration. */
    public long startTime;

    /** Controls whether this step is timed; only EXTERNAL steps are. */
    public final StepMode mode;

    /**
     * Creates a new presenter step with the given context and controller.
     *
     * <p>Sets {@link #mode} to {@link StepMode#EXTERNAL}.
     *
     * @param journeyContext the journey context carrying user/flow state
     * @param controller the NUJ flow controller
     */
    public AbstractPresenter(JourneyContext journeyContext, NujFlowController controller) {
        this.context = journeyContext;
        this.controller = controller;
        // mode is final and always EXTERNAL, so every step is timed unless getMode() is
        // overridden.
        this.mode = StepMode.EXTERNAL;
    }

    /**
     * Stores the supplied callback and, for {@link StepMode#EXTERNAL} steps,
     * records the step's start time.
     *
     * @param context  the current journey context
     * @param args     the component arguments
     * @param callback invoked when the step finishes
     */
    @Override
    public void start(JourneyContext context, T args, Function1<? super FlowEvent, Unit> callback) {
        this.errorCallback = callback;
        if (this.getMode() == StepMode.EXTERNAL) {
            // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not
            // affect the duration.
            this.startTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * @return {@code true} for every step except {@link ConsentBoxSloganComponent}
     */
    @Override
    public boolean canSkip() {
        // Returns false only for ConsentBoxSloganComponent. Subclasses may override this.
        return !(this instanceof ConsentBoxSloganComponent);
    }

    /**
     * Invokes the stored callback with {@code null} and clears it.
     *
     * <p>For {@link StepMode#EXTERNAL} steps it also calculates the elapsed time from
     * {@link #startTime}, reports it to {@link NewUserSignalService}, and reports the
     * UX-duration metric via {@link NujPerformanceTrackerV2}.
     */
    public void finish() {
        // The callback is cleared after it is invoked, so a second finish() does not call it
        // again. The duration is still reported again, though.
        Function1<? super FlowEvent, Unit> function1 = this.errorCallback;
        if (function1 != null) {
            function1.invoke(null);
        }
        this.errorCallback = null;
        if (this.getMode() == StepMode.EXTERNAL) {
            // Example: a start at 10000 ms and a finish at 12500 ms give 2500 ms. If start() never
            // ran, startTime is 0 and elapsed equals the time since boot.
            long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            NewUserSignalService.getInstance().recordStepDuration(elapsed, type().toString());
            boolean isLoginOrAgeGate = false;
            // Age-gate and login durations are flagged in the metric so they can be told apart
            // from other steps.
            if ((type() == FragmentType.JOURNEY_AGE_GATE_ID) ||
                    (type() == FragmentType.JOURNEY_LOGIN_ID)) {
                isLoginOrAgeGate = true;
            }
            NujPerformanceTrackerV2 nujPerformanceTrackerV2 = NujPerformanceTrackerV2.INSTANCE;
            NujMetricType nujMetricType = NujMetricType.UX_DURATION;
            String description = type().getDesc();
            nujPerformanceTrackerV2.getClass();
            NujPerformanceTrackerV2.reportDuration(nujMetricType, description, elapsed, isLoginOrAgeGate);
        }
    }

    /**
     * Returns the current step's execution mode.
     *
     * @return {@link #mode}
     */
    public StepMode getMode() {
        return this.mode;
    }
}
