/*
 * Fills a horizontal effects holder with a refreshed model and publishes it. invokeSuspend writes
 * the captured model into the captured FetchResult7, then sets that holder as the value of the
 * view model's horizontal effects LiveData. invoke builds a fresh instance through create,
 * carrying the same holder, model and view model, and runs it with Unit.INSTANCE. A failed
 * incoming result is rethrown by ResultUtils.throwOnFailure before any state changes.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;

import app.sticker.PropPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$refreshHorizontalEffectsWhenFilterChange$1$1", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class FilterChangeHorizontalContinuation extends _0mlP implements Function2 {
    public final FetchResult7<HorizontalEffectsModel> holder;
    public final HorizontalEffectsModel horizontalModel;
    public final PropPanelViewModel stickerSource;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.refreshHorizontalEffectsWhenFilterChange$1$1");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The holder is changed in place and must be filled before the setValue below, so
        // observers receive it already carrying the new model; any other code holding this same
        // holder also sees the change.
        holder.data = horizontalModel;
        ((MutableLiveData<FetchResult7<HorizontalEffectsModel>>) stickerSource.horizontalEffectsLiveData.getValue()).setValue(holder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.refreshHorizontalEffectsWhenFilterChange$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FilterChangeHorizontalContinuation(FetchResult7<HorizontalEffectsModel> holder, HorizontalEffectsModel model, PropPanelViewModel stickerSource, _03KS<? super FilterChangeHorizontalContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.holder = holder;
        this.horizontalModel = model;
        this.stickerSource = stickerSource;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new FilterChangeHorizontalContinuation(holder, horizontalModel, stickerSource, (_03KS) continuation);
    }
}
