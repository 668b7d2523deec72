/*
 * Runs one deferred startup or settings task chosen by kind, with context and config holding the
 * two arguments that task needs. Kind 0 applies a scene config and kind 1 starts a page size
 * monitor, and both return Unit. Kind 2 queues a task wrapping the given callback and starts the
 * queue, returning null, as unknown kinds also do.
 */
package Y;

import app.ui.ABSettingsTaskQueue;
import app.ui.TaskScheduler;

import android.content.Context;

import com.ss.android.ugc.aweme.anrmonitor.GwpasanAction;
import com.ss.android.ugc.aweme.legoImp.task.SysOptimizerTask;
import com.ss.android.ugc.aweme.video.VideoBitRateABManager;
import com.ss.android.ugc.aweme.video.VideoBitRateABManager$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS286S0200000_4 implements Function0 {
    public final int $owner;
    public Object context;
    /**
     * For kind 2 this holds the Function0 callback, while context holds the VideoBitRateABManager.
     */
    public Object config;

    public AObjectS286S0200000_4(Object obj, Object obj2, int kind) {
        this.$owner = kind;
        this.context = obj;
        this.config = obj2;
    }

    public static final Object invokeSysOptimizerScene(AObjectS286S0200000_4 self) {
        SysOptimizerTask.applyGwpasanSceneConfig((Context) self.context, (GwpasanAction.GwpasanSceneConfig) self.config);
        return Unit.INSTANCE;
    }

    public static final Object invokePageSizeMonitor(AObjectS286S0200000_4 self) {
        SysOptimizerTask.startPageSizeMonitor((Context) self.context, (SysOptimizerTask.PageSizeMonitorPara16kb) self.config);
        return Unit.INSTANCE;
    }

    public static final Object invokeBitRateCallback(AObjectS286S0200000_4 self) {
        VideoBitRateABManager videoBitRateABManager = (VideoBitRateABManager) self.context;
        Function0 function0 = (Function0) self.config;
        // These getClass calls throw NullPointerException on a null manager or scheduler instance
        // before the queue is built.
        videoBitRateABManager.getClass();
        TaskScheduler.instance.getClass();
        ABSettingsTaskQueue aBSettingsTaskQueue = new ABSettingsTaskQueue();
        // The callback is wrapped here, not run; it runs only when the queue executes the task.
        aBSettingsTaskQueue.add(new VideoBitRateABManager$1(function0));
        aBSettingsTaskQueue.start();
        return null;
    }

    @Override
    public final Object invoke() {
        switch (this.$owner) {
            case 0:
                return invokeSysOptimizerScene(this);
            case 1:
                return invokePageSizeMonitor(this);
            case 2:
                return invokeBitRateCallback(this);
            default:
                return null;
        }
    }
}
