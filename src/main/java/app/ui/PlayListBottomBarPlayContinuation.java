/*
 * Coroutine body that opens the playlist for the current feed item. When the assem allows it and
 * the LoadingButton has a Context, it passes the item's Aweme and mEventType, with true and false,
 * to PlaylistRouterService.openPlaylist, then clears the button's loading state. It never
 * suspends; invoke clones it through create and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.mix.services.PlaylistRouterService;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.InteractPlayListBottomBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.InteractPlayListBottomBarAssem$onViewFinishInflate$1$2$1$1$1", f = "PlayListBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class PlayListBottomBarPlayContinuation extends SuspendLambda implements Function2 {
    public final LoadingButton $this_apply;
    public final InteractPlayListBottomBarAssem this$0;

    public PlayListBottomBarPlayContinuation(InteractPlayListBottomBarAssem interactPlayListBottomBarAssem, LoadingButton loadingButton, Continuation<? super PlayListBottomBarPlayContinuation> ks) {
        super(2, (Continuation) ks);
        this.this$0 = interactPlayListBottomBarAssem;
        this.$this_apply = loadingButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new PlayListBottomBarPlayContinuation(this.this$0, this.$this_apply, (Continuation) ks);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayListBottomBarPlayContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InteractPlayListBottomBarAssem@6241.onViewFinishInflate$1$2$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Both checks guard the whole block: if canOpenPlaylist is false or the context is null,
        // neither openPlaylist nor setLoading(false) runs.
        if (this.this$0.canOpenPlaylist && this.$this_apply.getContext() != null) {
            // getItemParams is read twice, once for the Aweme and once for the event type. Both
            // casts require the params to be VideoItemParams, or a ClassCastException is thrown.
            PlaylistRouterService.getService().openPlaylist(this.$this_apply.getContext(), ((VideoItemParams) AssemItemUtils.getItemParams(this.this$0)).getAweme(), ((VideoItemParams) AssemItemUtils.getItemParams(this.this$0)).mEventType, true, false);
            this.$this_apply.setLoading(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InteractPlayListBottomBarAssem@6241.onViewFinishInflate$1$2$1$1$1");
        return unit;
    }
}
