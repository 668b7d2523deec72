/*
 * Coroutine body that hands a one-time source tag to the lyric music panel of a bottom bar. It
 * reads the value from the ConsumeOnce holder. When that value is present and non-empty, it looks
 * up the lyric panel API through the bar's delegated property and sets the tag for the anchor user
 * taken from the bar's params. It does not suspend, and each of its three exits returns Unit after
 * closing the trace.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.music.vertical.bottombar.MusicPanelBottomBarUIComponent$initObserversInternal$6$1", f = "MusicPanelBottomBarUIComponent.kt", l = {}, m = "invokeSuspend")
public final class MusicPanelBottomBarTitleUpdater extends SuspendLambda implements Function2 {
    public final /* synthetic */ MusicPanelBottomBar bottomBar;
    public final /* synthetic */ ConsumeOnce<String> sourceTag;

    public MusicPanelBottomBarTitleUpdater(ConsumeOnce<String> consumeOnce, MusicPanelBottomBar musicPanelBottomBar, Continuation<? super MusicPanelBottomBarTitleUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.sourceTag = consumeOnce;
        this.bottomBar = musicPanelBottomBar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MusicPanelBottomBarTitleUpdater(this.sourceTag, this.bottomBar, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicPanelBottomBarTitleUpdater) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MusicPanelBottomBarUIComponent@5069.initObserversInternal$6$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ConsumeOnce<String> consumeOnce = this.sourceTag;
        // A null holder ends the body at once without touching the bar.
        if (consumeOnce == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MusicPanelBottomBarUIComponent@5069.initObserversInternal$6$1");
            return unit;
        }
        // take() runs before the value is checked, so its effect happens even when the tag turns
        // out to be empty or no panel API is available. An empty string sets nothing.
        String take = consumeOnce.take();
        if (take != null && take.length() != 0) {
            MusicPanelBottomBar musicPanelBottomBar = this.bottomBar;
            LyricMusicPanelApi lyricMusicPanelApi = (LyricMusicPanelApi) musicPanelBottomBar.lyricPanelApi.getValue(musicPanelBottomBar, MusicPanelBottomBar.delegatedProperties[4]);
            // Without a lyric panel API the taken tag is not applied anywhere, and no error is
            // raised.
            if (lyricMusicPanelApi != null) {
                lyricMusicPanelApi.setSourceTag(this.bottomBar.getParams().anchorUserId, take);
            }
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("MusicPanelBottomBarUIComponent@5069.initObserversInternal$6$1");
            return unit2;
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("MusicPanelBottomBarUIComponent@5069.initObserversInternal$6$1");
        return unit3;
    }
}
