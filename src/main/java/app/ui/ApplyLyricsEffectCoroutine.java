/*
 * Suspend block that pushes a list of lyric sticker models into the editor. It gathers the models'
 * non-null music ids, commits them and then the models with CommitMode.COMMIT, asks the manager to
 * change the loop state, reports full progress to the optional reporter and throws if the loop
 * change returned false. create copies every captured field into a fresh instance bound to the
 * given completion, and invoke builds one that way and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent$applyLyricsEffect$4$1", f = "LyricStickerEffectDataLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class ApplyLyricsEffectCoroutine extends SuspendLambda implements Function2 {

    public final LyricEditPresenter editor;

    public final List<LyricStickerModel> models;

    public final LyricStickerEffectDataLogicComponent manager;

    // Passed to changeLoopState after both commits.
    public final boolean loopEnabled;

    // May be null, in which case no progress is reported.
    public final ProgressReporter reporter;

    public final DepResCacheEntry style;

    public ApplyLyricsEffectCoroutine(LyricEditPresenter lyricEditPresenter, List<LyricStickerModel> list, LyricStickerEffectDataLogicComponent dataLogicComponent, boolean z, ProgressReporter progressReporter, DepResCacheEntry cacheEntry, Continuation<? super ApplyLyricsEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.editor = lyricEditPresenter;
        this.models = list;
        this.manager = dataLogicComponent;
        this.loopEnabled = z;
        this.reporter = progressReporter;
        this.style = cacheEntry;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is ignored; only the completion differs from this instance.
        return (Continuation<Unit>) (Continuation) new ApplyLyricsEffectCoroutine(this.editor, this.models, this.manager, this.loopEnabled, this.reporter, this.style, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyLyricsEffectCoroutine) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.applyLyricsEffect$4$1");
            CoroutineSupport.suspendedMarker();
            ResultUtils.throwIfFailure($result);
            LyricEditPresenter lyricEditPresenter = this.editor;
            List<LyricStickerModel> list = this.models;
            // Models whose music id is null are skipped, so three models with one null id give a
            // list of two ids.
            ArrayList<String> arrayList = new ArrayList<>();
            for (LyricStickerModel model : list) {
                String musicId = model.getMusicId();
                if (musicId != null) {
                    arrayList.add(musicId);
                }
            }
            CommitMode commitMode = CommitMode.COMMIT;
            lyricEditPresenter.setMusicIds(arrayList, commitMode);
            // Both calls use the same COMMIT mode, and music ids are set before the lyrics are
            // replaced.
            this.editor.replaceLyrics(this.models, commitMode);
            // Runs after both commits, so a false result leaves the new music ids and lyrics in
            // place.
            boolean z2 = this.manager.changeLoopState(this.loopEnabled);
            ProgressReporter progressReporter = this.reporter;
            // Progress reaches 1.0 at the APPLY_EFFECT stage even when the loop change failed,
            // just before the exception below.
            if (progressReporter != null) {
                progressReporter.report(1.0f, DownloadStage.APPLY_EFFECT);
            }
            if (!z2) {
                throw new Exception("apply music failed loop state change failed");
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.applyLyricsEffect$4$1");
            return unit;
        } catch (Throwable thrown) {
            // Every throwable, including the exception above, leaves unchanged through rethrow;
            // TraceLogger.end is not reached on this path.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown goes out as-is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
