/*
 * Observes CPU samples and starts a scene's preload once the CPU state meets that scene's
 * performance requirement. The fields hold the requirement, the scene, a mutable reference to the
 * parsed schema list, and the preload options handed to MinisPreloadManager. Once the preload
 * starts, the callback removes itself from TaskScheduler2, so it fires at most once.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.exp.MinisPreloadPerformanceData;

import java.util.List;

public final class PreloadTriggerCallback implements CpuStateObserver {
    public final MinisPreloadOptions callback;
    public final MinisPreloadPerformanceData performanceData;
    public final MinisAdScene scene;
    /**
     * Read through element only when the preload fires, so the list may be filled in after
     * construction.
     */
    public final ObjectRef<List<SchemaParserData>> schemaRef;

    public PreloadTriggerCallback(MinisPreloadPerformanceData minisPreloadPerformanceData, MinisAdScene minisAdScene, ObjectRef<List<SchemaParserData>> objectRef, MinisPreloadOptions minisPreloadOptions) {
        this.performanceData = minisPreloadPerformanceData;
        this.scene = minisAdScene;
        this.schemaRef = objectRef;
        this.callback = minisPreloadOptions;
    }

    @Override
    public final void onCpuChanged(Object obj, Object obj2) {
        MonitorSample monitorSample = (MonitorSample) obj2;
        int score = monitorSample.state.getScore();
        Integer requiredCpuState = this.performanceData.getRequiredCpuState();
        // Two checks gate the preload. The sample delivered to this callback must reach the
        // required score, and then the scheduler's current sample must reach it too. With no
        // requirement set, the delivered sample is compared against Low's score but the current
        // sample against Medium's, so the second check can still hold the preload back.
        if (score >= (requiredCpuState != null ? requiredCpuState.intValue() : PressureLevel.Low.getScore())) {
            MonitorSample currentSample = TaskScheduler2.getCurrentSample();
            Integer requiredCpuState2 = this.performanceData.getRequiredCpuState();
            if (currentSample.state.getScore() >= (requiredCpuState2 != null ? requiredCpuState2.intValue() : PressureLevel.Medium.getScore())) {
                MinisPreloadManager minisPreloadManager = MinisPreloadManager.INSTANCE;
                MinisAdScene minisAdScene = this.scene;
                List<SchemaParserData> list = this.schemaRef.element;
                MinisPreloadOptions minisPreloadOptions = this.callback;
                minisPreloadManager.getClass();
                MinisPreloadManager.preloadForScene(minisAdScene, list, minisPreloadOptions);
                // Preload runs only once, so stop observing
                TaskScheduler2.removeObserver(this);
            }
        }
    }
}
