/*
 * Reports a raw ad click for the arguments AwemeRawAd then String; a wrong type or short array
 * throws inside the try, and the exception is dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AwemeRawAdInsertActionC implements ArgsCallback<Object> {
    @Override
    public final void invoke(Object... objArr) {
        try {
            AdEventTracker3.getActionHandler().onRawAdClick(AppContextHolder20.getContext(), (AwemeRawAd) objArr[0], (String) objArr[1]);
        } catch (Exception unused) {
        }
    }
}
