/*
 * Coroutine body that asks statusImpl to prepare, then has the shared ActivityStatusHolder fetch
 * status for the stored conversation, and returns Unit, all between trace begin and end markers.
 * create copies both captured fields into a fresh instance bound to a new completion. invoke
 * builds that copy and runs its body straight away.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activestatus.impl.IMActiveStatusImpl;
import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.IMActiveStatusImpl$fetchActivityStatus$1", f = "IMActiveStatusImpl.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusFetchCoroutine extends _0mlP implements Function2 {
    // Set only by the constructor and passed on by create, so every instance made from this one
    // works on the same implementation and conversation.
    public final IMActiveStatusImpl statusImpl;
    public final ConversationModel3 conversation;

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("IMActiveStatusImpl@eff9.fetchActivityStatus$1");
        _07td.LJFF();
        _0GeD.LIZIZ(suspendResult);
        statusImpl.prepareFetch();
        ActivityStatusService.impl.getClass();
        ActivityStatusHolder.getInstance().fetchStatus(conversation);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMActiveStatusImpl@eff9.fetchActivityStatus$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value argument is ignored by create; the new instance runs at once with Unit as its
        // incoming result.
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ActivityStatusFetchCoroutine(IMActiveStatusImpl statusImpl, ConversationModel3 conversation, _03KS<? super ActivityStatusFetchCoroutine> completion) {
        super(2, (_03KS) completion);
        this.statusImpl = statusImpl;
        this.conversation = conversation;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ActivityStatusFetchCoroutine(statusImpl, conversation, (_03KS) completion);
    }
}
