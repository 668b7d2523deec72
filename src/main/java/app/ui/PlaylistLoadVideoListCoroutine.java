/*
 * Continuation state for PlaylistPlayNextImpl.loadVideoListStub. key, state, info, data and label
 * are kept on this object between suspensions. Resuming saves the incoming result, flags label and
 * calls loadVideoListStub again with this object as its last argument, returning that call's
 * result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.services.PlaylistPlayNextImpl;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.mix.services.PlaylistPlayNextImpl", f = "PlaylistPlayNextImpl.kt", l = 109, m = "loadVideoListStub")
public final class PlaylistLoadVideoListCoroutine extends _03Yr {
    public Object key;
    public Object state;
    public SourceInfo3 info;
    public Object data;
    public int label;

    public final PlaylistPlayNextImpl playNext;

    public PlaylistLoadVideoListCoroutine(PlaylistPlayNextImpl playNext, _03KS<? super PlaylistLoadVideoListCoroutine> continuation) {
        super((_03KS)continuation);
        this.playNext = playNext;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("PlaylistPlayNextImpl@f64d.loadVideoListStub$1");
        // Must be written before re-entry so the resumed call finds the result on this object.
        this.data = suspendResult;
        // Sign bit marks the state machine as being resumed
        this.label |= 0x80000000;
        Object ret = this.playNext.loadVideoListStub(null, null, null, null, null, null, this);
        TraceLogger.end("PlaylistPlayNextImpl@f64d.loadVideoListStub$1");
        return ret;
    }
}
