/*
 * Coroutine body that runs after voice effects are fetched for a TTS panel. On a load that is not
 * a refresh, it shows either an empty view or the voice list for the sticker data. In every case
 * it then calls the completion callback. A refresh changes no view and leaves hasVoiceEffects
 * untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent$fetchVoiceEffectList$1$2",
        f = "TTSPanelUIComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FetchVoiceEffectList extends SuspendLambda implements Function2 {

    public final List<ReadTextEffectBean> voiceEffects;

    public final boolean isRefresh;

    public final TTSPanelUIComponent panel;

    public final TextStickerData stickerData;

    public final Function0<Unit> onComplete;

    public FetchVoiceEffectList(List<? extends ReadTextEffectBean> list, boolean z, TTSPanelUIComponent tTSPanelUIComponent, TextStickerData textStickerData, Function0<Unit> function0, Continuation<? super FetchVoiceEffectList> continuation) {
        super(2, continuation);
        this.voiceEffects = (List<ReadTextEffectBean>) list;
        this.isRefresh = z;
        this.panel = tTSPanelUIComponent;
        this.stickerData = textStickerData;
        this.onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchVoiceEffectList(voiceEffects, isRefresh, panel, stickerData, onComplete, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchVoiceEffectList) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.fetchVoiceEffectList$1$2");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Four cases: empty and not refreshing shows the empty view; empty and refreshing does
        // nothing; non-empty and not refreshing marks the panel and shows the list; non-empty and
        // refreshing does nothing.
        if (this.voiceEffects.isEmpty()) {
            if (!this.isRefresh) {
                this.panel.showEmptyView(this.stickerData);
            }
        } else if (!this.isRefresh) {
            // The flag is set before the list is shown, so anything showVoiceList reads already
            // sees it as true.
            this.panel.hasVoiceEffects = true;
            this.panel.showVoiceList(this.stickerData);
        }
        // Reached on every path, including empty results and refreshes.
        this.onComplete.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSPanelUIComponent@ceaf.fetchVoiceEffectList$1$2");
        return unit;
    }
}
