/*
 * Fills a missing title: when run, it hands a new AiGroupShotTitleUpdater holding the title state
 * to _0nC6.LIZLLL, with the stored scope and _0RIO.LIZJ, but only if that state is null. invoke
 * builds a copy through create and runs it with Unit immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._03Z1;
import X._07td;
import X._0GeD;
import X._0RIO;
import X._0mlP;
import X._0myo;
import X._0nC6;

import sio.a;

@_0myo(
        c = "com.ss.android.ugc.aweme.inbox.widget.multi.vh.DMAiGroupShotVH$onBindItem$1$1$1",
        f = "DMAiGroupShotVH.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DMAiGroupShotJob extends _0mlP implements Function2 {
    public final _02mF $scope;
    public final _03Z1<String> $titleState;

    public DMAiGroupShotJob(_02mF coroutineScope2, _03Z1<String> state, _03KS<? super DMAiGroupShotJob> continuation) {
        super(2, (_03KS) continuation);
        this.$scope = coroutineScope2;
        this.$titleState = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("DMAiGroupShotVH@4948.onBindItem$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        // The check happens on every run, so a run after the title is set does nothing, and each
        // run while it is still null passes a new updater.
        if ($titleState.getValue() == null) {
            _0nC6.LIZLLL($scope, _0RIO.LIZJ, null, new AiGroupShotTitleUpdater($titleState, null), 2);
        }
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("DMAiGroupShotVH@4948.onBindItem$1$1$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DMAiGroupShotJob($scope, $titleState, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
