/*
 * Runs the whole music preparation as one task that builds and drives four subtasks which all
 * share the same MusicInfo3. Fetching the model and downloading from a URL have no prerequisites.
 * A model download needs the fetch, and building the model needs both downloads. doExecute creates
 * one subtask per dependency key and stores them in tasks. It then runs them in the order returned
 * by TaskOrder.sort, each with a DownloadMusicTaskListener that wraps this task. Cancelling the
 * parent also cancels every subtask that is still EXECUTING.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class DownloadMusicTask extends AbstractMusicTask {
    public final MusicCallback callback;
    // Each task type mapped to the task types it depends on.
    public final Map<MusicTaskType, List<MusicTaskType>> dependencies;
    public final MusicInfo3 musicInfo;
    /**
     * Holds an empty map until doExecute runs, which replaces it. cancelExecutingTasks and
     * allTasksFinished read it.
     */
    public Map<MusicTaskType, MusicTask> tasks;

    public DownloadMusicTask(MusicInfo3 musicInfo3, MusicCallback musicCallback) {
        this.musicInfo = musicInfo3;
        this.callback = musicCallback;
        // For example, BUILD_MUSIC_MODEL maps to [DOWNLOAD_MUSIC_FROM_URL,
        // DOWNLOAD_MUSIC_FROM_MODEL], and DOWNLOAD_MUSIC_FROM_MODEL maps to [FETCH_MUSIC].
        this.dependencies = MapFactory.mapOf(new Pair[]{new Pair<>(MusicTaskType.DOWNLOAD_MUSIC_FROM_URL, EmptyListHolder.INSTANCE), new Pair<>(MusicTaskType.FETCH_MUSIC, EmptyListHolder.INSTANCE), new Pair<>(MusicTaskType.DOWNLOAD_MUSIC_FROM_MODEL, Collections.singletonList(MusicTaskType.FETCH_MUSIC)), new Pair<>(MusicTaskType.BUILD_MUSIC_MODEL, ListFactory.listOf(new MusicTaskType[]{MusicTaskType.DOWNLOAD_MUSIC_FROM_URL, MusicTaskType.DOWNLOAD_MUSIC_FROM_MODEL}))});
        this.tasks = new LinkedHashMap<>();
    }

    @Override
    public final void cancel() {
        // The parent status becomes CANCELED first. Then subtasks still in NONE are left alone and
        // only those in EXECUTING are cancelled.
        super.cancel();
        cancelExecutingTasks();
    }

    public final void cancelExecutingTasks() {
        for (MusicTask musicTask : this.tasks.values()) {
            if (musicTask.getTaskStatus() == MusicTaskStatus.EXECUTING) {
                musicTask.cancel();
            }
        }
    }

    /**
     * Returns true only when the given list is empty and no subtask is EXECUTING. For example, an
     * empty list with FETCH_MUSIC in SUCCESS and BUILD_MUSIC_MODEL in EXECUTING gives false. A
     * non-empty list gives false at once, without looking at the subtasks.
     */
    public final boolean allTasksFinished(List<? extends MusicTask> list) {
        if (!list.isEmpty()) {
            return false;
        }
        Iterable values = this.tasks.values();
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            Iterator it2 = values.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (((MusicTask) it2.next()).getTaskStatus() == MusicTaskStatus.EXECUTING) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final MusicTaskType getTaskType() {
        return MusicTaskType.DOWNLOAD_MUSIC;
    }

    @Override
    public final void doExecute(MusicTaskListener musicTaskListener) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("start DownloadMusicTask: musicId = ");
        newBuilder.append(this.musicInfo.musicId);
        newBuilder.append(", musicUrl = ");
        newBuilder.append(this.musicInfo.musicUrl);
        newBuilder.append(", musicPostUnavailable = ");
        newBuilder.append(this.musicInfo.musicPostUnavailable);
        newBuilder.append(", avMusic = ");
        AVMusic aVMusic = this.musicInfo.avMusic;
        newBuilder.append(aVMusic != null ? aVMusic.getMusicId() : null);
        ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder));
        DownloadMusicTaskListener downloadMusicTaskListener = new DownloadMusicTaskListener(this);
        // At least one music id is needed, taken either from musicInfo or from its avMusic. When
        // both are missing, the run fails as necessary before any subtask is created.
        if (TextUtils.isEmpty(this.musicInfo.musicId)) {
            AVMusic aVMusic2 = this.musicInfo.avMusic;
            if (aVMusic2 == null) {
                notifyFailure(downloadMusicTaskListener, true);
                return;
            } else if (TextUtils.isEmpty(aVMusic2.getMusicId())) {
                notifyFailure(downloadMusicTaskListener, true);
                return;
            }
        }
        MusicInfo3 musicInfo3 = this.musicInfo;
        // Insertion order follows the iteration order of the dependency keys. Any type without a
        // matching task class is skipped by the continue below.
        Map<MusicTaskType, MusicTask> createdTasks = new LinkedHashMap<>();
        for (MusicTaskType taskType : this.dependencies.keySet()) {
            AbstractMusicTask task;
            switch (taskType) {
                case FETCH_MUSIC:
                    task = new FetchMusicTask(musicInfo3);
                    break;
                case DOWNLOAD_MUSIC_FROM_MODEL:
                    task = new DownloadModelTask(musicInfo3);
                    break;
                case DOWNLOAD_MUSIC_FROM_URL:
                    task = new MusicDownloadTask3(musicInfo3);
                    break;
                case BUILD_MUSIC_MODEL:
                    task = new BuildMusicModelTask(musicInfo3);
                    break;
                default:
                    continue;
            }
            createdTasks.put(taskType, task);
        }
        LinkedHashMap<MusicTaskType, MusicTask> taskMap = new LinkedHashMap<>(createdTasks);
        this.tasks = taskMap;
        // Every subtask shares the same downloadMusicTaskListener. Because they also share
        // musicInfo3, a later task such as BuildMusicModelTask sees the avMusic or musicPath that
        // earlier tasks wrote.
        Iterable sort = TaskOrder.sort(this.dependencies, taskMap);
        for (MusicTask execute : (List<MusicTask>) sort) {
            execute.execute(downloadMusicTaskListener);
        }
    }

    @Override
    public final boolean shouldSkip() {
        return false;
    }
}
