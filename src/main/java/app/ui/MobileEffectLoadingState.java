/*
 * Publishes a loading flag to the loadingLiveData of a MobileEffectViewModel, in the form of a
 * two-argument function. invoke builds a fresh copy through create and runs invokeSuspend on it,
 * which sets the boxed flag between trace begin and end markers and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.prop.presenter.MobileEffectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.prop.presenter.MobileEffectViewModel$changeLoadingState$1", f = "MobileEffectViewModel.kt", l = {}, m = "invokeSuspend")
public final class MobileEffectLoadingState extends _0mlP implements Function2 {
    public final MobileEffectViewModel viewModel;
    // True to mark loading and false to clear it; copied unchanged into each task that create
    // builds.
    public final boolean loading;

    public MobileEffectLoadingState(MobileEffectViewModel viewModel, boolean loading, _03KS<? super MobileEffectLoadingState> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MobileEffectLoadingState(this.viewModel, this.loading, (_03KS<? super MobileEffectLoadingState>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MobileEffectLoadingState) create(value, (_03KS<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MobileEffectViewModel@3d13.changeLoadingState$1");
        _07td.LJFF();
        _0GeD.LIZIZ(value);
        // LiveData.setValue must be called on the main thread, so this body has to run there, and
        // observers are notified of the new value during the call.
        this.viewModel.loadingLiveData.setValue(Boolean.valueOf(this.loading));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MobileEffectViewModel@3d13.changeLoadingState$1");
        return unit;
    }
}
