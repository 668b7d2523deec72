/*
 * Rejects videos whose duration falls outside a range read from two providers, then shows a toast
 * naming the limit. intercept returns LessThanMinDuration or ExceedMaxDuration for a video out of
 * range, and PassOutcome otherwise, including for any item that is not a video. onResult turns
 * those reasons into a localized message and shows it, unless ChooseCallbackChecker.check on the
 * source returns true.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class DurationInterceptor implements MediaInterceptor<InterceptResultBase> {
    public final Function0<Integer> maxDurationProvider;
    public final Function0<Integer> minDurationProvider;

    public DurationInterceptor(Function0<Integer> minProvider, Function0<Integer> maxProvider) {
        this.minDurationProvider = minProvider;
        this.maxDurationProvider = maxProvider;
    }

    @Override
    public final boolean isSuspend() {
        return true;
    }

    @Override
    public final Object intercept(TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3, DoInterceptState doInterceptState) {
        if (tikTokMediaModel.isVideo()) {
            // Both limits are read again on each call, so a change in either provider takes effect
            // on the next item.
            int intValue = this.minDurationProvider.invoke().intValue();
            int intValue2 = this.maxDurationProvider.invoke().intValue();
            long j = tikTokMediaModel.duration;
            // Both bounds are inclusive and the minimum is tested first: with limits 3000 and
            // 60000, a 3000 ms video passes, 2999 gives LessThanMinDuration and 60001 gives
            // ExceedMaxDuration.
            if (j < ((long) intValue)) {
                return new LessThanMinDuration(intValue);
            }
            if (j > ((long) intValue2)) {
                return new ExceedMaxDuration(intValue2);
            }
        }
        return PassOutcome.INSTANCE;
    }

    @Override
    public final void onResult(InterceptResultBase interceptResultBase, Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3) {
        String str;
        // Any result that is not an InterceptReason3 throws ClassCastException here.
        InterceptReason3 interceptReason3 = (InterceptReason3) interceptResultBase;
        if (!ChooseCallbackChecker.check(mediaSource3)) {
            // Durations are in milliseconds; the messages show seconds.
            if (interceptReason3 instanceof LessThanMinDuration) {
                // Integer division truncates, so a 1500 ms limit shows as 1.
                str = context.getString(R.string.hyb, new Object[]{Integer.valueOf(((LessThanMinDuration) interceptReason3).minDuration / 1000)});
            } else if (interceptReason3 instanceof ExceedMaxDuration) {
                str = context.getString(R.string.hya, new Object[]{Integer.valueOf(((ExceedMaxDuration) interceptReason3).maxDuration / 1000)});
            } else {
                return;
            }
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.message(str);
            creativeToastBuilder.isTuxToastLegacy(true);
            ToastHelper7.show(context, 3047, creativeToastBuilder);
        }
    }
}
