package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._03Z1;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(
        c = "com.bytedance.tux.compose.internal.BackgroundDetect_androidKt$BackgroundDetect$2$1$1$1$onBackgroundStyleChanged$1",
        f = "BackgroundDetect.android.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BackgroundStyleChangedJob extends _0mlP implements Function2 {
    public final boolean $darkStyle;
    public final _03Z1<Boolean> $state;

    public BackgroundStyleChangedJob(boolean z, _03Z1<Boolean> state, _03KS<? super BackgroundStyleChangedJob> continuation) {
        super(2, (_03KS) continuation);
        this.$darkStyle = z;
        this.$state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BackgroundDetect_androidKt@c0df.BackgroundDetect$2$1$1$1$onBackgroundStyleChanged$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        // True and false are both written as given. A repeated value is still set again.
        $state.setValue($darkStyle);
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("BackgroundDetect_androidKt@c0df.BackgroundDetect$2$1$1$1$onBackgroundStyleChanged$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // create passes the same captured flag, so a rebuilt instance writes the original value.
        return (_03KS<Unit>) (_03KS) new BackgroundStyleChangedJob($darkStyle, $state, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
