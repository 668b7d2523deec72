/*
 * Countdown for a limited-free fragment. Once per tick it formats the remaining whole seconds into
 * a string resource and posts a runnable carrying that text to the fragment's handler. When time
 * runs out it shows the limited-free dialog and passes "5s_auto_exit" to the fragment's CTA
 * callback.
 */
package app.ui;

import Y.ARunnableS22S1100000_19;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.ss.android.ugc.aweme.minidrama.common.component.limitedfree.LimitedFreeFragment;
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LimitedFreeCountdownTimer extends CountDownTimer {
    public final LimitedFreeFragment fragment;

    public LimitedFreeCountdownTimer(LimitedFreeFragment fragment, long millisInFuture) {
        // The interval is 1000 ms, so onTick fires about once a second until millisInFuture has
        // passed.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        ISeriesLimitedFreeService seriesLimitedFreeService = (ISeriesLimitedFreeService) this.fragment.serviceLazy.getValue();
        // Each step is skipped on its own when the service or the callback is absent.
        if (seriesLimitedFreeService != null) {
            seriesLimitedFreeService.showLimitedFreeDialog();
        }
        Function1<String, Unit> onCtaClick = this.fragment.onCtaClick;
        if (onCtaClick != null) {
            onCtaClick.invoke("5s_auto_exit");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String disableCtaText;
        Context context = this.fragment.getContext();
        // Rounds up, so the text never shows 0 while time remains: 4300 ms left gives 4300 / 1000
        // + 1 = 5. A fragment with no context gets an empty string.
        String str = (context == null || (disableCtaText = context.getString(R.string.kgv, Long.valueOf((millisUntilFinished / 1000) + 1L))) == null) ? "" : disableCtaText;
        Handler value = (Handler) this.fragment.handlerLazy.getValue();
        ViewUtils.postRunnable(value, new ARunnableS22S1100000_19(this.fragment, str, 2));
    }
}
