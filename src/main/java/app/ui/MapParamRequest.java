/*
 * Model that accepts exactly one HashMap argument. After the base sendRequest accepts it, the
 * model posts a ParamCallable built with itself, the arguments and the value 2 on TaskExecutor2,
 * using the model's handler.
 */
package app.ui;

import lambda.ParamCallable;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MapParamRequest extends BaseModel<PlayBoundary<String, Integer>> {

    public int retryCount;

    @Override
    public final boolean checkParams(Object... objects) {
        if (objects == null) {
            return false;
        }

        if (objects.length != 1) {
            return false;
        }

        // A null first element also fails this check, because instanceof is false for null.
        if (!(objects[0] instanceof HashMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean sendRequest(Object... objects) {
        // When LJI returns true for this id, LJ is called on both exit paths; any new return path
        // must do the same.
        boolean isPerformanceOn = MethodIDManager.LJI(137333);
        if (!super.sendRequest(objects)) {
            if (isPerformanceOn) {
                MethodIDManager.LJ();
            }
            return false;
        }

        Callable task = new ParamCallable(this, objects, 2);
        TaskExecutor2.getInstance().post(mHandler, task, 0);
        if (isPerformanceOn) {
            MethodIDManager.LJ();
        }
        return true;
    }
}
