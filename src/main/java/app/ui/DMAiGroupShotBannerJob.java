/*
 * When run, checks whether the title state still holds null and only then hands a new
 * DMAiGroupShotCoroutine sharing that state to _0nC6.LIZLLL, together with the stored scope and
 * _0RIO.LIZJ. invoke gets a fresh copy from create and runs it with Unit at once.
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
        c = "com.ss.android.ugc.aweme.notification.banner.vh.DMAiGroupShotBannerVH$onBindItem$1$1$1",
        f = "DMAiGroupShotBannerVH.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DMAiGroupShotBannerJob extends _0mlP implements Function2 {
    public final _02mF $scope;
    public final _03Z1<String> $titleState;

    public DMAiGroupShotBannerJob(_02mF coroutineScope2, _03Z1<String> state, _03KS<? super DMAiGroupShotBannerJob> continuation) {
        super(2, (_03KS) continuation);
        this.$scope = coroutineScope2;
        this.$titleState = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("DMAiGroupShotBannerVH@2930.onBindItem$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        // Any non-null title skips the call, so once the state is filled later runs do nothing;
        // while it stays null, each run passes another new DMAiGroupShotCoroutine.
        if ($titleState.getValue() == null) {
            _0nC6.LIZLLL($scope, _0RIO.LIZJ, null, new DMAiGroupShotCoroutine($titleState, null), 2);
        }
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("DMAiGroupShotBannerVH@2930.onBindItem$1$1$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The first argument is ignored; only the scope and the title state are copied.
        return (_03KS<Unit>) (_03KS) new DMAiGroupShotBannerJob($scope, $titleState, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
