/*
 * Kotlin function reference, bound to a ScrollController, that undoes scroll-time optimizations
 * when a scroll task ends, provided the opt level is positive. It reads seven optional Boolean
 * switches from the argument map. For each optimization whose ConfigFlags3 flag or map switch is
 * on, it zeroes the matching controller timestamp and calls a release step. Zeroing the stamps
 * re-arms StartScrollTaskFunction, whose once-per-scroll steps test for zero and whose throttled
 * steps compare against these values.
 */
package app.ui;

import android.os.Process;

import com.bytedance.common.jato.JatoXL;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndScrollTaskFunction extends FunctionReferenceBase implements Function1 {

    public EndScrollTaskFunction(ScrollController scrollController) {
        // Kotlin reflection metadata: arity 1, the receiver, the owner class, and the name and JVM
        // signature of endScrollTask.
        super(1, scrollController, ScrollController.class, "endScrollTask", "endScrollTask(Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Map<String, Object> map = (Map<String,Object>) object;
        ScrollController scrollController = (ScrollController) this.receiver;
        scrollController.getClass();
        if (ConfigFlags3.getOptLevel() > 0) {
            Object jitObj = map.get("isOptJit");
            Boolean jitFlag;
            boolean optJit = false;
            // A missing key or a non-Boolean value leaves the switch false; for example, isOptJit
            // mapped to the string true counts as off.
            if ((jitObj instanceof Boolean) && (jitFlag = (Boolean) jitObj) != null) {
                optJit = jitFlag;
            }
            Object logObj = map.get("isOptLog");
            Boolean logFlag;
            boolean optLog = false;
            if ((logObj instanceof Boolean) && (logFlag = (Boolean) logObj) != null) {
                optLog = logFlag;
            }
            Object gcObj = map.get("isOptGC");
            Boolean gcFlag;
            boolean optGc = false;
            if ((gcObj instanceof Boolean) && (gcFlag = (Boolean) gcObj) != null) {
                optGc = gcFlag;
            }
            Object doFrameObj = map.get("isOptDoFrame");
            Boolean doFrameFlag;
            boolean optDoFrame = false;
            if ((doFrameObj instanceof Boolean) && (doFrameFlag = (Boolean) doFrameObj) != null) {
                optDoFrame = doFrameFlag;
            }
            Object mainThreadObj = map.get("isOptMainThread");
            Boolean mainThreadFlag;
            boolean optMainThread = false;
            if ((mainThreadObj instanceof Boolean) && (mainThreadFlag = (Boolean) mainThreadObj) != null) {
                optMainThread = mainThreadFlag;
            }
            Object cpuObj = map.get("isOptCPU");
            Boolean cpuFlag;
            boolean optCpu = false;
            if ((cpuObj instanceof Boolean) && (cpuFlag = (Boolean) cpuObj) != null) {
                optCpu = cpuFlag;
            }
            Object gpuObj = map.get("isOptGPU");
            Boolean gpuFlag;
            boolean optGpu = false;
            if ((gpuObj instanceof Boolean) && (gpuFlag = (Boolean) gpuObj) != null) {
                optGpu = gpuFlag;
            }
            // The global flag alone is enough, so a map switch can only add a step and never
            // suppress one that is enabled globally.
            if ((Boolean) ConfigFlags3.jitEnabled.getValue() || optJit) {
                scrollController.jitTime.setValue(0L);
                int i = OptimizerHelper.blackDenseRegionValue;
            }
            if ((Boolean) ConfigFlags3.logEnabled.getValue() || optLog) {
                scrollController.logTime.setValue(0L);
                OptimizerHelper.scheduleThreadAffinity();
            }
            if ((Boolean) ConfigFlags3.gcEnabled.getValue() || optGc) {
                scrollController.gcTime.setValue(0L);
                OptimizerHelper.scheduleSecondaryDexTask();
            }
            if ((Boolean) ConfigFlags3.doFrameEnabled.getValue() || optDoFrame) {
                scrollController.doFrameTime.setValue(0L);
                // Cancels the same task name that StartScrollTaskFunction schedules, so the two
                // names must stay identical.
                FrameScheduler.INSTANCE.cancelTask("dm_resource_common_list");
            }
            if ((Boolean) ConfigFlags3.mainThreadEnabled.getValue() || optMainThread) {
                scrollController.mainThreadTime.setValue(0L);
                // Resets the priority and render-thread boost for the calling thread's tid. The
                // tid matches the one raised at start only if both calls run on the same thread.
                JatoXL.resetPriority(Process.myTid());
                JatoXL.resetRenderThread();
            }
            // CPU and GPU share a single release call, so either switch clears both stamps; unlike
            // the start side, the paused state is not checked here.
            if ((Boolean) ConfigFlags3.cpuEnabled.getValue() || (Boolean) ConfigFlags3.gpuEnabled.getValue() || optCpu || optGpu) {
                scrollController.cpuTime.setValue(0L);
                scrollController.gpuTime.setValue(0L);
                JatoXL.releaseBoost();
            }
        }
        return Unit.INSTANCE;
    }
}
