/*
 * Runs live-room cleanup jobs keyed by an integer scene tag. Task 0 clears the Pitaya caches,
 * releases the engines for that tag, then runs exit hooks, each behind its own setting or flag.
 * Task 1 removes the tag from the task-schedule block scenes and builds a log line that names it.
 * Both run inside a trace section, where ExceptionFilter decides which throwables are swallowed.
 */
package Y;

import X.ExceptionFilter;
import X.LiveRoomState2;
import X.LiverClarityTrimTuneStrategy;
import X.PitayaEngineManager;
import X.PitayaManager2;
import X.SceneNameResolver;
import X.SceneTags;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.TuneFlags;

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv;
import com.bytedance.android.livesdk.livesetting.other.LiveClientAISettings;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.LiveTaskScheduleTuneScene;

public class ReleaseRunnable implements Runnable {

    /**
     * Both jobs read this tag: task 0 for the engine release, and task 1 for the block-scene
     * removal and the name lookup.
     */
    public int sceneTag;
    public final int taskType;

    public ReleaseRunnable(int sceneTag, int taskType) {
        this.taskType = taskType;
        this.sceneTag = sceneTag;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runReleasePitayaResources(this);
                break;
            case 1:
                runRemoveBlockSceneTag(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
    public final void releasePitayaResources() {
        boolean initialized = LivePitayaEnv.initialized;
        int sceneTag = this.sceneTag;
        // All four caches are cleared entirely, not just the entries for sceneTag; only the engine
        // release below is limited to the tag.
        LivePitayaEnv.taskCache.clear();
        LivePitayaEnv.featureCache.clear();
        LivePitayaEnv.resultCache.clear();
        LivePitayaEnv.callbackCache.clear();
        ((PitayaEngineManager) LivePitayaEnv.getEngineManager()).releaseEngines(sceneTag);
        LiveRoomState2.currentScene();
        TuneFlags tuneFlags = TuneFlags.INSTANCE;
        // The tuning exit hook runs only when TuneFlags reports itself enabled.
        if (TuneFlags.isEnabled()) {
            LiveRoomState2.currentScene();
            TuneFlags.onExitLive();
        }
        LiveRoomState2.currentState();
        LiverClarityTrimTuneStrategy liverClarityTrimTuneStrategy = LiverClarityTrimTuneStrategy.INSTANCE;
        // The weak task runs only when both the strategy setting's enable flag and canUseWeakTask
        // are true.
        if (LiverClarityTrimTuneStrategy.setting.enable) {
            LiveRoomState2.currentState();
            if (LiverClarityTrimTuneStrategy.canUseWeakTask()) {
                LiveRoomState2.currentState();
                liverClarityTrimTuneStrategy.runWeakTask();
            }
        }
        // The frequent controller is destroyed only when client AI frequent control is enabled in
        // settings.
        if (LiveClientAISettings.INSTANCE.frequentControlSettings().enableFrequentControl) {
            PitayaManager2.frequentController.destroy();
        }
    }

    public static final void runReleasePitayaResources(ReleaseRunnable releaseRunnable) {
        TraceLogger.begin("LivePitayaEnv@cdad.exitLive$1");
        try {
            releaseRunnable.releasePitayaResources();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LivePitayaEnv@cdad.exitLive$1");
    }

    public static final void runRemoveBlockSceneTag(ReleaseRunnable releaseRunnable) {
        TraceLogger.begin("LiveTaskScheduleTuneScene@7d16.removeBlockSceneTag$1");
        try {
            LiveTaskScheduleTuneScene liveTaskScheduleTuneScene = LiveTaskScheduleTuneScene.INSTANCE;
            LiveTaskScheduleTuneScene.removeBlockScene(releaseRunnable.sceneTag);
            // The message is built on a builder from StringBuilderUtils, and the finished builder,
            // with the resolved scene name appended, is passed back through release.
            StringBuilder builder = StringBuilderUtils.newBuilder().append("removeBlockSceneTag: remove postBlockIdleScene ");
            SceneNameResolver resolver = SceneTags.nameResolver;
            int sceneTag = releaseRunnable.sceneTag;
            StringBuilderUtils.release(builder.append(SceneNameResolver.sceneName(sceneTag)));
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveTaskScheduleTuneScene@7d16.removeBlockSceneTag$1");
    }
}
