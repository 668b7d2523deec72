/*
 * Coroutine body that finishes applying a default lyric effect. It completes the download task,
 * hides and drops the presenter's sheet, then takes one of two paths chosen by the onSuccess flag.
 * On success it selects the lyric at the player's current position and calls onSeekDone; otherwise
 * it sets the lyric API to expanded and calls onSkip.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "LyricStickerEditorProComponent.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.gamora.editorpro.sticker.newengine.lyric.LyricStickerEditorProComponent$applyDefaultLyricEffect$4$onFinished$1$1")
public final class LyricFinishedCoroutine extends SuspendLambda implements Function2 {
    public final EffectDownloadTask lyricComponent;
    public final LyricStickerPresenter presenter;
    public final boolean onSuccess;
    public final Function0<Unit> onSeekDone;
    public final Function0<Unit> onSkip;

    public LyricFinishedCoroutine(EffectDownloadTask effectDownloadTask, LyricStickerPresenter lyricStickerPresenter, boolean z, Function0<Unit> function0, Function0<Unit> function02, Continuation<? super LyricFinishedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.lyricComponent = effectDownloadTask;
        this.presenter = lyricStickerPresenter;
        this.onSuccess = z;
        this.onSeekDone = function0;
        this.onSkip = function02;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LyricFinishedCoroutine(this.lyricComponent, this.presenter, this.onSuccess, this.onSeekDone, this.onSkip, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LyricFinishedCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect$4$onFinished$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // onComplete runs before any UI change, so the task is finished whichever branch follows.
        this.lyricComponent.onComplete();
        TuxSheetScene sheetConfig = this.presenter.sheetConfig;
        if (sheetConfig != null) {
            sheetConfig.hideSheet(true);
        }
        // The reference is cleared even when it was already null, so later calls never hide a
        // stale sheet.
        this.presenter.sheetConfig = null;
        // Exactly one of onSeekDone and onSkip is invoked per run, chosen by this flag.
        if (this.onSuccess) {
            EditorContext2 editorSession = this.presenter.getEditorSession();
            EditorPlayer player;
            Long position;
            // The position is null when there is no editor session or no player, and
            // selectLyricAtTime then receives null.
            if (editorSession != null && (player = editorSession.getPlayer()) != null) {
                position = player.getPosition();
            } else {
                position = null;
            }
            this.presenter.selectLyricAtTime(position, true, true);
            this.onSeekDone.invoke();
        } else {
            // The API may be null, in which case nothing is expanded but onSkip still runs.
            LyricBusinessApi lyricApi = this.presenter.getLyricEffectApi2();
            if (lyricApi != null) {
                lyricApi.setExpanded(true);
            }
            this.onSkip.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect$4$onFinished$1$1");
        return unit;
    }
}
