/*
 * Publishes recommended search words: invokeSuspend sets the captured FetchResult7 of
 * RecommendSearchWordsResponse as the value of the view model's recommend words LiveData. invoke
 * gets a new instance from create, carrying the same view model and response, runs it with
 * Unit.INSTANCE and returns that result. ResultUtils.throwOnFailure stops on a failed incoming
 * result before the LiveData is touched, and TraceLogger brackets the work.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse;

import app.sticker.PropPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postRecommendWords$1$1", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class RecommendWordsPostContinuation extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;
    // Handed to the LiveData as received, without unwrapping or copying; since setValue is used,
    // invokeSuspend must run on the main thread.
    public final FetchResult7<RecommendSearchWordsResponse> response;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.postRecommendWords$1$1");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ((MutableLiveData<FetchResult7<RecommendSearchWordsResponse>>) stickerSource.recommendWordsLiveData.getValue()).setValue(response);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.postRecommendWords$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RecommendWordsPostContinuation(PropPanelViewModel stickerSource, FetchResult7<RecommendSearchWordsResponse> response, _03KS<? super RecommendWordsPostContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.stickerSource = stickerSource;
        this.response = response;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        // Only the continuation differs between copies; the view model and response are the same
        // references.
        return (_03KS<Unit>) (_03KS) new RecommendWordsPostContinuation(stickerSource, response, (_03KS) continuation);
    }
}
