/*
 * Starts a RecordTimerTickCoroutine that shares the recording and elapsed-time states, using the
 * scope object handed to create. invoke calls create first, which stores that object in scope,
 * then runs invokeSuspend with Unit. The value returned is the _0nCB result of _0nC6.LIZLLL rather
 * than Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._03Z1;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._0nC6;
import X._0nCB;

import sio.a;

@_0myo(
        c = "com.ss.android.ugc.aweme.social.creation.record.view.RecordTimerKt$RecordTimer$1$1$1",
        f = "RecordTimer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecordTimerJob extends _0mlP implements Function2 {
    public final _03Z1<Long> elapsedState;
    public final _03Z1<Boolean> recordingState;
    // Set only in create, so invokeSuspend on an instance not made by create casts a null scope.
    public Object scope;

    public RecordTimerJob(_03Z1<Boolean> state, _03Z1<Long> state2, _03KS<? super RecordTimerJob> continuation) {
        super(2, (_03KS) continuation);
        this.recordingState = state;
        this.elapsedState = state2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("RecordTimerKt@721f.RecordTimer$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        // The cast throws ClassCastException if the object given to invoke is not a _02mF.
        _02mF $this$launch = (_02mF) scope;
        _0nCB cb = _0nC6.LIZLLL($this$launch, null, null, new RecordTimerTickCoroutine(recordingState, elapsedState, null), 3);
        TraceSection.end("RecordTimerKt@721f.RecordTimer$1$1$1");
        return cb;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        RecordTimerJob job = new RecordTimerJob(recordingState, elapsedState, (_03KS) continuation);
        job.scope = obj;
        return (_03KS<Unit>) (_03KS) job;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((a) (Object) create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
