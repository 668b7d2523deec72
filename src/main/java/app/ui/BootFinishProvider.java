/*
 * Defines the boot-finish task points P0 to P3, which ProviderEngine finds by annotation and
 * invokes with a TaskCollector for one thread type. Each point switches on the collector's thread
 * type: BACKGROUND and MAIN are accepted, while a null or any other type throws
 * NoWhenBranchException. P0 and P3 register nothing. P1 may add AVCameraInitTaskNew and
 * TakoInitTaskNew, and P2 adds five tasks, all for BACKGROUND only. No point collects anything for
 * MAIN.
 */
package app.ui;

import com.ss.android.ugc.aweme.newlego.anno.PointDefine;
import com.ss.android.ugc.tiktok.tools.performance.api.ICreationPerfService;

@ProviderDefine(name = "boot_finish_provider")
public final class BootFinishProvider {
    /**
     * Private point methods are still callable because ProviderEngine reads declared methods and
     * makes them accessible.
     */
    @PointDefine(name = "P0")
    private final void p0Run(TaskCollector collector) {
        ThreadType priority = collector.priority;
        if (priority != null) {
            switch (priority) {
                case BACKGROUND:
                case MAIN:
                    return;
                default:
                    break;
            }
        }
        // Reached only when the thread type is null or is neither BACKGROUND nor MAIN.
        throw new NoWhenBranchException();
    }

    @PointDefine(name = "P1")
    private final void p1Run(TaskCollector collector) {
        StartDelayTaskManager idleTask;
        ThreadType priority = collector.priority;
        if (priority != null) {
            switch (priority) {
                case BACKGROUND:
                    CreationPerfHolder.INSTANCE.getClass();
                    // AVCameraInitTaskNew is added only when the service, its record service and
                    // its idle task are all non-null. That existing idle task is wrapped, so every
                    // generate call returns the same instance.
                    ICreationPerfService service = CreationPerfHolder.service;
                    if (service != null) {
                        PerfRecordService recordService = service.recordService();
                        if (recordService != null && (idleTask = recordService.getIdleTask()) != null) {
                            collector.addTask("AVCameraInitTaskNew", new TaskInstanceProvider(idleTask));
                        }
                    }
                    // TakoInitTaskNew is added only while the flag's value is true.
                    if (((Boolean) TakoEnabledHolder.takoEnabled.getValue()).booleanValue()) {
                        collector.addTask("TakoInitTaskNew", TakoTaskProvider.INSTANCE);
                        return;
                    }
                    return;
                case MAIN:
                    return;
                default:
                    break;
            }
        }
        throw new NoWhenBranchException();
    }

    @PointDefine(name = "P2")
    private final void p2Run(TaskCollector collector) {
        ThreadType priority = collector.priority;
        if (priority != null) {
            switch (priority) {
                case BACKGROUND:
                    // Names must be unique within one collector, and disabled names are skipped
                    // silently, as addTask enforces.
                    collector.addTask("AnalysisHprofTask", AnalysisHprofTaskProvider.INSTANCE);
                    collector.addTask("LiveRevenueStrategyTask", LiveRevenueStrategyTaskProvider.INSTANCE);
                    collector.addTask("PreloadBootFinishABValueTask", PreloadBootFinishABValueTaskProvider.INSTANCE);
                    collector.addTask("ResourceDispatcherBootFinishTask", ResourceDispatcherBootFinishTaskProvider.INSTANCE);
                    collector.addTask("ExploreFeedPreloadTask", ExploreFeedPreloadTaskProvider.INSTANCE);
                    return;
                case MAIN:
                    return;
                default:
                    break;
            }
        }
        throw new NoWhenBranchException();
    }

    @PointDefine(name = "P3")
    private final void p3Run(TaskCollector collector) {
        ThreadType priority = collector.priority;
        if (priority != null) {
            switch (priority) {
                case BACKGROUND:
                case MAIN:
                    return;
                default:
                    break;
            }
        }
        throw new NoWhenBranchException();
    }
}
