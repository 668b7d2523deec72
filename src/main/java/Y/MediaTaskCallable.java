/*
 * Bundles eleven unrelated background jobs into one Callable. Each instance holds a task code and
 * an untyped payload, and call() passes the instance to the static method for that code, which
 * casts the payload to the type it expects. The jobs report traffic records, save a prediction
 * label, query music details, detach a player surface, copy playback hooks into maps, publish
 * split-install state, start queued downloads and create a player view. Each job opens a
 * TraceLogger section and closes it on its normal return paths. A code paired with the wrong
 * payload type fails with a ClassCastException, while an unknown code returns null.
 */
package Y;

import X.AppLog2;
import X.ConfigStore3;
import X.DfDownloadTask;
import X.DfDownloader;
import X.LanguageMapper;
import X.PlayController;
import X.PlayHook;
import X.PlayerConfig5;
import X.SplitEventBus;
import X.SplitInstallEvent;
import X.SplitInstallRegistry;
import X.SplitSessionState;
import X.StringBuilderUtils;
import X.TrafficRecord;
import X.TraceLogger;
import X.VideoPlayerWrapper;
import X.ViewClickUtils;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ml.impl.SmartFeedAdUIServiceImpl;
import com.ss.android.ugc.aweme.music.api.MusicApi;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.network.ITrafficStatistics;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.ttm.player.TTPlayerClient;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

public class MediaTaskCallable implements Callable {

    /**
     * Selects the job that call() runs: 0 through 10 map to the methods below, and any other value
     * makes call() return null.
     */
    public final int taskType;
    /**
     * The job's input; its runtime type must match what the method chosen by taskType casts it to.
     */
    public Object payload;

    /**
     * Stores the controller as the payload, so this form suits the codes whose jobs read a
     * PlayController's playHook (4, 5 and 6).
     */
    public MediaTaskCallable(PlayController controller, String tag, int taskType) {
        this.taskType = taskType;
        this.payload = controller;
    }

    public MediaTaskCallable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * Walks the array from the last index down to 0 and adds one traffic statistics record per
     * entry; an empty array records nothing. The first argument is bitRate * size / 8000.0
     * truncated to a long, so size 10 with bitRate 1600 gives 16000 / 8000 = 2. The raw size and a
     * name with "_video" appended go along with it.
     */
    public static final Object reportTrafficStatistics(MediaTaskCallable mediaTaskCallable) {
        TrafficRecord[] trafficRecordArr = (TrafficRecord[]) mediaTaskCallable.payload;
        TraceLogger.begin("BaseFeedListPreloadHandler@7d3b.reportTrafficStatistics$1L");
        int length = trafficRecordArr.length;
        while (true) {
            length--;
            if (length < 0) {
                break;
            }
            TrafficRecord trafficRecord = trafficRecordArr[length];
            long j = trafficRecord.size;
            ServiceManager.get().getService(ITrafficStatistics.class).addRecord((long) (trafficRecord.bitRate * j / 8000.0), ViewClickUtils.getNetworkType(), "video", j, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(trafficRecord.name).append("_video")));
        }
        TraceLogger.end("BaseFeedListPreloadHandler@7d3b.reportTrafficStatistics$1L");
        return null;
    }


    /**
     * Stores the payload's lastPredictLabel in ConfigStore3 under "use_last_predict_label" and
     * returns Unit so the result suits a Kotlin caller.
     */
    public static final Object saveLastPredictLabel(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("SmartFeedAdUIServiceImpl@b7a3.startSmartAdUIJudge$1$onResult$1");
        ConfigStore3.put("use_last_predict_label", ((SmartFeedAdUIServiceImpl) mediaTaskCallable.payload).lastPredictLabel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartFeedAdUIServiceImpl@b7a3.startSmartAdUIJudge$1$onResult$1");
        return unit;
    }


    /**
     * Builds the player inside the payload FrameLayout, using the surface-view setting from
     * PlayerConfig5 to decide whether it uses a SurfaceView, and returns the new wrapper as the
     * task result.
     */
    public static final Object attachPlayer(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("PlayerImplOrigin@16d1.attach$1");
        VideoPlayerWrapper player = VideoPlayerWrapper.createPlayer((FrameLayout) mediaTaskCallable.payload, PlayerConfig5.settings.isUseSurfaceView());
        TraceLogger.end("PlayerImplOrigin@16d1.attach$1");
        return player;
    }

    /**
     * Always queries the music by the model's id and returns only the Music object. Failures from
     * the query propagate as InterruptedException or ExecutionException through call().
     */
    public static final Object fetchMusicDetail(MediaTaskCallable mediaTaskCallable) throws InterruptedException, ExecutionException {
        MusicModel musicModel = (MusicModel) mediaTaskCallable.payload;
        TraceLogger.begin("MusicRecordService@49d8.getMusicPre$1L");
        Music music = MusicApi.queryMusic(0, musicModel.getMusicId()).music;
        TraceLogger.end("MusicRecordService@49d8.getMusicPre$1L");
        return music;
    }

    /**
     * Takes the client's surface lock interruptibly, so a caller that cancels the task by
     * interrupting it does not block here.
     */
    public static final Object clearSurface(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("TTPlayerClient@76d4.onSurfaceDestroyed$1");
        try {
            ((TTPlayerClient) mediaTaskCallable.payload).surfaceLock.lockInterruptibly();
            // The inner try is entered only after the lock is held, so the finally block never
            // unlocks a lock this thread failed to take.
            try {
                if (((TTPlayerClient) mediaTaskCallable.payload).hasPlayer()) {
                    ((TTPlayerClient) mediaTaskCallable.payload).player.setSurface(null);
                }
            } finally {
                ((TTPlayerClient) mediaTaskCallable.payload).surfaceLock.unlock();
            }
        } catch (InterruptedException unused) {
            // On interruption the surface is left attached; the failure is only logged, and the
            // method still returns "OK" below.
            AppLog2.logError(mediaTaskCallable, "TTPlayerClient", "mPlayer setsurface null failed.");
        }
        TraceLogger.end("TTPlayerClient@76d4.onSurfaceDestroyed$1");
        return "OK";
    }

    /**
     * Returns a map snapshot of the controller's play hook, or null when the controller has no
     * hook. The next two methods do the same thing under their own trace labels.
     */
    public static final Object getVideoStopEvent(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("SimReporterImpl@9443.reportVideoStopEvent$2");
        PlayHook playHook = ((PlayController) mediaTaskCallable.payload).playHook;
        HashMap hashMap = playHook != null ? playHook.toMap() : null;
        TraceLogger.end("SimReporterImpl@9443.reportVideoStopEvent$2");
        return hashMap;
    }


    public static final Object getVideoPlayFailEvent(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("SimReporterImpl@9443.reportVideoPlayFailEvent$2");
        PlayHook playHook = ((PlayController) mediaTaskCallable.payload).playHook;
        HashMap map = playHook != null ? playHook.toMap() : null;
        TraceLogger.end("SimReporterImpl@9443.reportVideoPlayFailEvent$2");
        return map;
    }

    public static final Object getVideoFirstFrameEvent(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("SimReporterImpl@9443.reportVideoFirstFrameEvent$2");
        PlayHook playHook = ((PlayController) mediaTaskCallable.payload).playHook;
        HashMap hashMap = playHook != null ? playHook.toMap() : null;
        TraceLogger.end("SimReporterImpl@9443.reportVideoFirstFrameEvent$2");
        return hashMap;
    }

    /**
     * Publishes one install session state under several split names. Each module name that
     * LanguageMapper resolves to a non-null name gets an event and a registry entry. Each language
     * gets the same under a name built from a fixed prefix plus the code.
     */
    public static final Object onSplitInstallStateUpdated(MediaTaskCallable mediaTaskCallable) {
        TraceLogger.begin("MorpheusSplitInstallWrapper@c113.mSplitInstallStateUpdatedListener$1$1");
        SplitSessionState splitSessionState = (SplitSessionState) mediaTaskCallable.payload;
        for (String moduleName : splitSessionState.getModuleNames()) {
            String splitName = LanguageMapper.resolve(moduleName);
            if (splitName != null) {
                SplitEventBus.post(new SplitInstallEvent(splitName, splitSessionState));
                ConcurrentHashMap<String, SplitSessionState> concurrentHashMap = SplitInstallRegistry.registry;
                // Writes under the map's own monitor, not just through the concurrent map, so code
                // that locks the same map for compound reads sees a consistent entry.
                synchronized (concurrentHashMap) {
                    concurrentHashMap.put(splitName, splitSessionState);
                }
            }
        }
        for (String language : splitSessionState.getLanguages()) {
            // Map current ISO codes to the legacy codes used by java.util.Locale
            if (language != null) {
                // The hash only narrows the choice; the equals check that follows confirms the
                // string, so another code that collides on the hash is left unchanged.
                int hashCode = language.hashCode();
                if (hashCode != 3325) {
                    if (hashCode != 3355) {
                        if (hashCode == 3856 && language.equals("yi")) {
                            language = "ji";
                        }
                    } else if (language.equals("id")) {
                        language = "in";
                    }
                } else if (language.equals("he")) {
                    language = "iw";
                }
            }
            // Languages other than the three remapped codes are appended unchanged, so "fr" yields
            // the prefix followed by "fr".
            String buildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("com.ss.android.ugc.aweme.dflanguage.").append(language));
            SplitEventBus.post(new SplitInstallEvent(buildString, splitSessionState));
            SplitInstallRegistry.register(buildString, splitSessionState);
        }
        TraceLogger.end("MorpheusSplitInstallWrapper@c113.mSplitInstallStateUpdatedListener$1$1");
        return null;
    }

    /**
     * An empty or null music id returns the model untouched and never marks it fetched. Otherwise
     * the model's music is refreshed, marked fetched, and given the strong-beat URL, then the same
     * model is returned.
     */
    public static final Object fetchMusicDownload(MediaTaskCallable mediaTaskCallable) throws InterruptedException, ExecutionException {
        MusicModel musicModel = (MusicModel) mediaTaskCallable.payload;
        TraceLogger.begin("MusicDownloadPlayHelper@f063.getDownload$1L");
        if (TextUtils.isEmpty(musicModel.getMusicId())) {
            TraceLogger.end("MusicDownloadPlayHelper@f063.getDownload$1L");
            return musicModel;
        }
        // The query is skipped in only one case: music is already set, is unlimited, comes from
        // collection type 4, and the user is not logged in. In that case the music already on the
        // model is kept.
        if (musicModel.getMusic() == null || !musicModel.isUnlimitedMusic() || musicModel.getFromCollectionType() != 4 || ServiceManager.get().getService(IAccountService.class).userService().isLogin()) {
            musicModel.setMusic(MusicApi.queryMusic(0, musicModel.getMusicId()).music);
        }
        musicModel.setMusicDetailFetched(true);
        musicModel.setStrongBeatUrl(musicModel.getMusic().getStrongBeatUrl());
        TraceLogger.end("MusicDownloadPlayHelper@f063.getDownload$1L");
        return musicModel;
    }

    /**
     * Runs at most one queued task per call. It starts the next one only when there is no current
     * task or the current task's progress reports finished. When the queue is empty, poll yields
     * null and nothing happens.
     */
    public static final Object tryExecuteNextTask(MediaTaskCallable mediaTaskCallable) {
        DfDownloader dfDownloader = (DfDownloader) mediaTaskCallable.payload;
        TraceLogger.begin("DFDownloader@b801.tryExecuteNextTask$1L");
        DfDownloadTask currentTask = dfDownloader.currentTask;
        if (currentTask == null || currentTask.progress.isFinished()) {
            DfDownloadTask poll = dfDownloader.pendingTasks.poll();
            if (poll != null) {
                dfDownloader.execute(poll);
            }
        }
        TraceLogger.end("DFDownloader@b801.tryExecuteNextTask$1L");
        return null;
    }

    /**
     * Routes to the job for taskType; only the music queries (2 and 8) declare checked exceptions,
     * which pass through to whoever runs the Callable.
     */
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.taskType) {
            case 0:
                return reportTrafficStatistics(this);
            case 1:
                return saveLastPredictLabel(this);
            case 2:
                return fetchMusicDetail(this);
            case 3:
                return clearSurface(this);
            case 4:
                return getVideoStopEvent(this);
            case 5:
                return getVideoPlayFailEvent(this);
            case 6:
                return getVideoFirstFrameEvent(this);
            case 7:
                return onSplitInstallStateUpdated(this);
            case 8:
                return fetchMusicDownload(this);
            case 9:
                return tryExecuteNextTask(this);
            case 10:
                return attachPlayer(this);
            default:
                return null;
        }
    }
}
