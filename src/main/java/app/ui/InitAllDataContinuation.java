/*
 * Kotlin continuation for the repository's suspending initAllData. It keeps the DataChannel
 * argument and a state label while the call is paused. invokeSuspend stores the resume value,
 * flags the label and re-enters initAllData with this object, traced by TraceLogger begin and end.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMSongListRepository", f = "BGMSongListRepository.kt", l = 49, m = "initAllData")
public final class InitAllDataContinuation extends ContinuationImpl {
    public DataChannel channel;
    public Object result;
    /**
     * Suspension label. The sign bit set on resume marks this as a continuation being resumed.
     */
    public int state;
    public final BgmSongListRepository repository;

    public InitAllDataContinuation(BgmSongListRepository repository, Continuation<? super InitAllDataContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMSongListRepository@6a63.initAllData$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object initAllData = this.repository.initAllData(null, this);
        TraceLogger.end("BGMSongListRepository@6a63.initAllData$1");
        return initAllData;
    }
}
