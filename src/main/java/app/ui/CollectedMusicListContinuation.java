/*
 * Task continuation that resumes a suspended coroutine with the collected-music list a task
 * fetched, and caches the first page. On success with a non-null result, it resumes with that
 * result. When caching is on and cursor is 0, it also writes the result as JSON under
 * "collect_music_list" in CollectMusicStorage's prefs. On failure or cancellation, it resumes with
 * the locally cached list if the manager is still loading and caching is on. Otherwise it resumes
 * with null.
 */
package app.ui;

import android.content.SharedPreferences;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.music.model.CollectedMusicList;

import kotlin.Unit;

import X._0nBu;

public final class CollectedMusicListContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public CollectedMusicListContinuation(_0nBu cancellableContinuation, boolean z, int i, CollectMusicManager collectMusicManager) {
        this.continuation = cancellableContinuation;
        this.shouldCache = z;
        this.cursor = i;
        this.collectMusicManager = collectMusicManager;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("CollectMusicManager@c42d.loadCollectedMusicList$2$1");
        if (!task.isCancelled() && task.isSuccessful()) {
            if (task.getResult() != null) {
                Continuation<CollectedMusicList> continuation = this.continuation;
                Object result = task.getResult();
                Result2.constructor_impl(result);
                continuation.resumeWith(result);
                // Only cursor 0 is stored, so pages fetched with a non-zero cursor never replace
                // the cached first page.
                if (this.shouldCache && this.cursor == 0) {
                    Object musicList = task.getResult();
                    CollectMusicStorage storage = CollectMusicStorage.instance;
                    String json = GsonProtectorUtils.toJson(GsonProvider.gson, musicList);
                    SharedPreferences.Editor editor = storage.prefs.edit();
                    editor.putString("collect_music_list", json);
                    // commit writes synchronously on the calling thread and blocks until the write
                    // finishes.
                    editor.commit();
                }
            } else {
                // A successful task with a null result resumes with null and writes nothing to the
                // cache.
                Continuation<CollectedMusicList> continuation2 = this.continuation;
                Object objNull = null;
                Result2.constructor_impl(null);
                continuation2.resumeWith(objNull);
            }
        } else if (this.collectMusicManager.loading && this.shouldCache) {
            CollectedMusicList cached = CollectMusicManager.getCachedMusicList();
            if (cached != null) {
                // The cached copy is reported as having no further pages; a null cache resumes the
                // caller with null.
                cached.setHasMore(false);
            }
            Continuation<CollectedMusicList> continuation3 = this.continuation;
            Result2.constructor_impl(cached);
            continuation3.resumeWith(cached);
        } else {
            Continuation<CollectedMusicList> continuation4 = this.continuation;
            Object objNull2 = null;
            Result2.constructor_impl(null);
            continuation4.resumeWith(objNull2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CollectMusicManager@c42d.loadCollectedMusicList$2$1");
        return unit;
    }

    public final Continuation<CollectedMusicList> continuation;
    public final boolean shouldCache;
    public final int cursor;
    public final CollectMusicManager collectMusicManager;
}
