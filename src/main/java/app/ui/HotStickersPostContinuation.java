/*
 * Delivers a hot stickers response to the panel: invokeSuspend sets the captured FetchResult7 of
 * FetchHotEffectResponse as the value of the view model's hot effect LiveData. Each invoke creates
 * a new instance through create, passing the same view model and response, and runs it with
 * Unit.INSTANCE. ResultUtils.throwOnFailure rethrows a failed incoming result first, so a failure
 * never reaches the LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse;

import app.sticker.PropPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postHotStickers$1$1", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class HotStickersPostContinuation extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;
    // Published as received, with no unwrapping; because setValue is used, the body must run on
    // the main thread.
    public final FetchResult7<FetchHotEffectResponse> response;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.postHotStickers$1$1");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ((MutableLiveData<FetchResult7<FetchHotEffectResponse>>) stickerSource.hotEffectLiveData.getValue()).setValue(response);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.postHotStickers$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Returns whatever the new instance's invokeSuspend returns, here Unit.INSTANCE.
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public HotStickersPostContinuation(PropPanelViewModel stickerSource, FetchResult7<FetchHotEffectResponse> response, _03KS<? super HotStickersPostContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.stickerSource = stickerSource;
        this.response = response;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new HotStickersPostContinuation(stickerSource, response, (_03KS) continuation);
    }
}
