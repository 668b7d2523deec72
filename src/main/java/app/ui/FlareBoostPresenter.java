/*
 * Boost-card widget that reports its role and visibility, builds event parameters from the shared
 * BoostCardState.status and runs a one-second ticker while the card is shown. The ticker lives in
 * disposables2, which is cleared when the card is used and when the widget is destroyed.
 */
package app.ui;

import Y.ActionConsumer4;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class FlareBoostPresenter extends BoostCardWidget {
    public final DisposableBag disposables2 = new DisposableBag();

    public FlareBoostPresenter(BoostCardHost boostCardHost) {
        super(boostCardHost);
    }

    @Override
    public final Map<String, String> getEventParams() {
        String str = "viewer";
        View view = this.view;
        boolean isTrue = LiveUtilsKt.isTrue(view != null ? Boolean.valueOf(LiveUtilsKt.isVisible(view)) : null);
        DataChannel dataChannel2 = this.dataChannel;
        // Role precedence is anchor, then admin, then viewer. A null dataChannel leaves the role
        // as viewer.
        if (dataChannel2 != null && LiveUtilsKt.isAnchor(dataChannel2)) {
            str = "anchor";
        } else {
            DataChannel dataChannel3 = this.dataChannel;
            if (dataChannel3 != null && AdminChecker.isAdmin(dataChannel3)) {
                str = "admin";
            }
        }
        BoostReporter.report(str, isTrue);
        HashMap<String, String> hashMap = new HashMap<>();
        BoostCardStatus boostCardStatus = BoostCardState.status;
        // Maxed outranks boosting: both flags set gives 2, boosting alone gives 1 and neither
        // gives 0.
        hashMap.put("boost_status", boostCardStatus.isMaxed ? "2" : boostCardStatus.isBoosting ? "1" : "0");
        hashMap.put("boost_amount", String.valueOf(BoostCardState.status.boostAmount));
        hashMap.put("boost_countdown", String.valueOf(BoostCardState.status.countdown));
        hashMap.put("boost_icon", BoostCardState.status.icon);
        return hashMap;
    }

    @Override
    public final void onCardUsed() {
        super.onCardUsed();
        this.disposables2.clear();
    }

    @Override
    public final void showBoostCard(boolean z) {
        super.showBoostCard(z);
        // Ticks every second on the IO scheduler and delivers on the main thread. Each call adds
        // another subscription, so two calls before a clear run two tickers.
        this.disposables2.add(Observable4.interval(1L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler2.getScheduler()).subscribe(new ActionConsumer4(this, 196)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables2.clear();
    }
}
