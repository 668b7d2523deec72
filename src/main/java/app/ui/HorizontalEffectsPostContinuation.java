/*
 * Posts a ready horizontal effects result to observers: invokeSuspend sets the captured
 * FetchResult7 as the value of the view model's horizontal effects LiveData. invoke copies this
 * object through create with the new continuation and runs the copy with Unit.INSTANCE as its
 * input. A failed incoming result is rethrown by ResultUtils.throwOnFailure before the LiveData
 * changes, and the work runs between matching TraceLogger begin and end calls.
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

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$dealHorizontalEffects$2$1$1", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class HorizontalEffectsPostContinuation extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;
    public final FetchResult7<HorizontalEffectsModel> response;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.dealHorizontalEffects$2$1$1");
        _07td.getCoroutineSuspended();
        // setValue is LiveData's main-thread setter, so this body has to run on the main thread;
        // the response object itself is handed over, not copied.
        ResultUtils.throwOnFailure(result);
        ((MutableLiveData<FetchResult7<HorizontalEffectsModel>>) stickerSource.horizontalEffectsLiveData.getValue()).setValue(response);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.dealHorizontalEffects$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public HorizontalEffectsPostContinuation(PropPanelViewModel stickerSource, FetchResult7<HorizontalEffectsModel> response, _03KS<? super HorizontalEffectsPostContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.stickerSource = stickerSource;
        this.response = response;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new HorizontalEffectsPostContinuation(stickerSource, response, (_03KS) continuation);
    }
}
