/*
 * Continuation state for the suspending cache fetch of countdown effects. On resume it stores the
 * result and calls the view model's fetchCountDownEffects with itself, so that function can
 * continue from the step recorded in label. The two cached fields hold values kept across a
 * suspension.
 */
package app.ui;

import com.bytedance.android.live.effect.countdown.CountDownEffectViewModel;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.countdown.CountDownEffectViewModel", f = "CountDownEffectViewModel.kt", l = 67, m = "fetchEffectFromCache")
public final class FetchEffectFromCacheContinuation extends ContinuationImpl2 {
    public Object cachedEffects;
    public Object cachedList;
    public int label;
    public final CountDownEffectViewModel viewModel;
    public Object result;

    public FetchEffectFromCacheContinuation(CountDownEffectViewModel countDownEffectViewModel, TaskContinuation<? super FetchEffectFromCacheContinuation> continuation) {
        super((TaskContinuation) continuation);
        this.viewModel = countDownEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CountDownEffectViewModel@8fd.fetchEffectFromCache$1");
        this.result = obj;
        // The sign bit marks this object as resumed, which tells the called suspend function to
        // reuse it instead of creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchCountDownEffects = this.viewModel.fetchCountDownEffects(this);
        TraceSection.end("CountDownEffectViewModel@8fd.fetchEffectFromCache$1");
        return fetchCountDownEffects;
    }
}
