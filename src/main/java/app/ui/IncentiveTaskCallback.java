package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Requests an incentive task for a task type and scene and reports the result to a callback.
 */
public interface IncentiveTaskCallback {
    /**
     * The callback takes a Boolean. Nothing here fixes when it runs.
     */
    void requestIncentiveTask(IncentiveTaskType incentiveTaskType, IncentiveScene incentiveScene, Function1<? super Boolean, Unit> callBack);
}
