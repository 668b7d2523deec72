/*
 * Coroutine body that passes a success flag and a JSON payload to the replace-music service's
 * showMusicStripResult. create rebuilds it with the same captured flag and data for a new
 * continuation. invoke creates one and runs it at once, so the call happens inside the coroutine
 * context that launched it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.assem.ChangeBanMusicMsgReceiver$onReceivedWsMsg$1$1", f = "TikTokToolsAssem.kt", l = {}, m = "invokeSuspend")
public final class MusicStripResultContinuation extends SuspendLambda implements Function2 {
    public final boolean $boolSuccessNew;
    public final JSONObject $data;

    public MusicStripResultContinuation(boolean z, JSONObject jSONObject, Continuation<? super MusicStripResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$boolSuccessNew = z;
        this.$data = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MusicStripResultContinuation(this.$boolSuccessNew, this.$data, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("ChangeBanMusicMsgReceiver@bd2b.onReceivedWsMsg$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumption is rethrown, so in that case the service is never called.
        ResultUtils.throwOnFailure(obj);
        // The service is looked up through ServiceManager on each run rather than kept in a field.
        ServiceManager.get().getService(IReplaceMusicService.class).showMusicStripResult(this.$boolSuccessNew, this.$data);
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("ChangeBanMusicMsgReceiver@bd2b.onReceivedWsMsg$1$1");
        return unit;
    }
}
