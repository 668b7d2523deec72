/*
 * Callback that reports a raw ad click through AdEventTracker3's action handler with the app
 * context, when the first argument is an AwemeRawAd and the second a String.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;

public final class AwemeRawAdInsertActionA implements ArgsCallback<Object> {
    @Override
    public final void invoke(Object... objArr) {
        try {
            Object first = objArr[0];
            Unit unit = null;
            AwemeRawAd awemeRawAd2 = first instanceof AwemeRawAd ? (AwemeRawAd) first : null;
            Object second = objArr[1];
            String str = second instanceof String ? (String) second : null;
            // Mismatched types skip the report and leave unit null; any throwable, such as one
            // from a one-element array, is wrapped in a ResultFailure instead of propagating.
            if (awemeRawAd2 != null && str != null) {
                AdEventTracker3.getActionHandler().onRawAdClick(AppContextHolder20.getContext(), awemeRawAd2, str);
                unit = Unit.INSTANCE;
            }
            ResultCompat.constructor_impl(unit);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }
}
