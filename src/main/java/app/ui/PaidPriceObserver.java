/*
 * androidx Observer that turns each update of a map of AnchorItem entries into one price string
 * and hands it, with the stored Context, to the callback. The entry under mapKey gives the price
 * first. Without one, a dollar price is built from priceInfo, then from singleVideoPriceInfo, and
 * otherwise an empty string is used. The callback runs exactly once per update.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.model.PriceInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaidPriceObserver<T> implements Observer<T> {
    public final long mapKey;
    public final PriceInfo priceInfo;
    public final PriceInfo singleVideoPriceInfo;
    public final Function2<String, Context, Unit> callback;
    public final Context context;
    public final PaidContentBottomAreaCommandPresenter this$0;

    public PaidPriceObserver(long mapKey, PriceInfo priceInfo, PriceInfo singleVideoPriceInfo,
            Function2<? super String, ? super Context, Unit> callback, Context context,
            PaidContentBottomAreaCommandPresenter presenter) {
        this.mapKey = mapKey;
        this.priceInfo = priceInfo;
        this.singleVideoPriceInfo = singleVideoPriceInfo;
        this.callback = (Function2<String, Context, Unit>) callback;
        this.context = context;
        this.this$0 = presenter;
    }

    @Override
    public final void onChanged(T t) {
        String priceInUsd;
        // The update must be a Map; mapKey is boxed to a Long for the lookup, so a map keyed by
        // Integer would miss every entry.
        AnchorItem item = (AnchorItem) ((Map) t).get(this.mapKey);
        if (item != null) {
            // In single-video mode, singleVideoPrice is taken even when it is null, and a null
            // then drops through to the PriceInfo fallback below.
            if (this.this$0.isSingleVideoMode()) {
                priceInUsd = item.singleVideoPrice;
            } else {
                String priceDisplay = item.priceDisplay;
                // A null or empty priceDisplay switches to priceFallback; for example,
                // priceDisplay "" and priceFallback "$1.99" give "$1.99".
                if (priceDisplay != null && priceDisplay.length() != 0) {
                    priceInUsd = item.priceDisplay;
                } else {
                    priceInUsd = item.priceFallback;
                }
            }
            if (priceInUsd != null) {
                this.callback.invoke(priceInUsd, this.context);
                return;
            }
        }
        // No price from the map: fall back to the USD price of the available price info.
        if (this.priceInfo != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append('$');
            sb.append(this.priceInfo.getPriceInUsd());
            priceInUsd = StringBuilderUtils.build(sb);
        } else if (this.singleVideoPriceInfo != null) {
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append('$');
            sb2.append(this.singleVideoPriceInfo.getPriceInUsd());
            priceInUsd = StringBuilderUtils.build(sb2);
        } else {
            // With no usable entry price and neither PriceInfo, the callback still runs, with an
            // empty string.
            priceInUsd = "";
        }
        this.callback.invoke(priceInUsd, this.context);
    }
}
