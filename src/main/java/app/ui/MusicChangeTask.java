/*
 * Coroutine body that applies a chosen music track to the edit preview and then notifies
 * observers. It applies the params together with the whole music list, sets the toolbar's enabled
 * state from the track's path, and emits Unit on musicChanged. It ignores its receiver, and each
 * invoke runs a fresh copy holding the same component, params and list.
 */
package app.ui;

import dmt.av.video.VEPreviewMusicParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.preview.BaseTTEditPreviewComponent$changeMusic$1$1", f = "TiktokEditPreviewComponent.kt", l = {}, m = "invokeSuspend")
public final class MusicChangeTask extends SuspendLambda implements Function2 {
    public final EditPreviewComponent component;
    public final VEPreviewMusicParams params;
    public final List<VEPreviewMusicParams> musicList;

    public MusicChangeTask(EditPreviewComponent editPreviewComponent, VEPreviewMusicParams vEPreviewMusicParams, List list, Continuation continuation) {
        super(2, continuation);
        this.component = editPreviewComponent;
        this.params = vEPreviewMusicParams;
        this.musicList = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new MusicChangeTask(this.component, this.params, this.musicList, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MusicChangeTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseTTEditPreviewComponent@89f0.changeMusic$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Music is applied before the toolbar and musicChanged updates, so observers of
        // musicChanged see the track already applied.
        EditPreviewComponent.applyMusic(this.component, this.params, this.musicList);
        ToolbarControl toolbar = EditPreviewComponent.getToolbar(this.component);
        // A missing toolbar is skipped; otherwise it is enabled only when StringParser.isNotEmpty
        // holds for mPath, so a track with an empty path leaves it disabled.
        if (toolbar != null) {
            toolbar.setEnabled(StringParser.isNotEmpty(this.params.mPath));
        }
        this.component.musicChanged.setValue(Unit.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseTTEditPreviewComponent@89f0.changeMusic$1$1");
        return unit;
    }
}
