/*
 * Forwards a LaneParamsHolder argument to `LaneTracker.track` under the key
 * "lib_track_builtin_lane_param_pass", together with the captured Function1. Kinds 0 and 1 do
 * exactly the same thing and return Unit.
 */
package app.lambda;

import app.ui.LaneParamsHolder;
import app.ui.LaneTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kotlin lambdas grouped into one Function1, dispatched by kind.
public class LaneParamLambda implements Function1 {

    public final int kind;
    /**
     * Stored as Object, but the constructor accepts only a Function1, so the cast back in `invoke`
     * holds.
     */
    public Object function;

    public LaneParamLambda(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                LaneParamsHolder holder = (LaneParamsHolder) p1;
                LaneTracker.track(holder, "lib_track_builtin_lane_param_pass", (Function1) function);
                return Unit.INSTANCE;
            }
            case 1: {
                LaneParamsHolder holder = (LaneParamsHolder) p1;
                LaneTracker.track(holder, "lib_track_builtin_lane_param_pass", (Function1) function);
                return Unit.INSTANCE;
            }
            default:
                // Any other kind returns null instead of Unit and does not track anything.
                return null;
        }
    }
}
