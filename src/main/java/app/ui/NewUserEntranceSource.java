/*
 * Singleton entrance source named "new_user". When a lazily read config flag is on, its open
 * action wraps the stored URL, together with the chosen country, in an in-app webview route;
 * otherwise it opens the URL as the base class does.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.changeregion.sdk.model.Country;

import java.net.URLEncoder;

import kotlin.Unit;

public final class NewUserEntranceSource extends EntranceSourceBase {
    public static final NewUserEntranceSource INSTANCE = new NewUserEntranceSource();
    public static final String SOURCE_NAME;

    static {
        SOURCE_NAME = "new_user";
    }

    @Override
    public String getSourceName() {
        return SOURCE_NAME;
    }

    @Override
    public void openEntrance(Context context) {
        // With the flag off, the inherited behavior opens the raw URL unchanged.
        if (!((Boolean) ConfigHolderEleven.lazyValue.getValue()).booleanValue()) {
            super.openEntrance(context);
            return;
        }
        RegionEntranceInfo value = this.infoLiveData.getValue();
        if (value != null) {
            String openUrl = value.url;
            if (openUrl != null) {
                Object result;
                try {
                    // Prefer the other country, fall back to the main one
                    EntranceState2 value2 = INSTANCE.infoLiveData.getValue();
                    Country country;
                    // otherCountry wins when present, and with no state at all the country stays
                    // null.
                    if (value2 == null || (country = value2.otherCountry) == null) {
                        EntranceState2 value3 = INSTANCE.infoLiveData.getValue();
                        country = value3 != null ? value3.country : null;
                    }
                    // The whole built URL is form-encoded so that its ?, & and = survive as a
                    // single url parameter; for instance = becomes %3D and & becomes %26.
                    String encode = URLEncoder.encode(UriProtector.parse(openUrl).buildUpon()
                            .appendQueryParameter("reg_store_region", country != null ? country.code : null)
                            .appendQueryParameter("signup_localized_country", country != null ? country.name : null)
                            .toString(), "UTF-8");
                    // The encoded URL is appended after the webview route prefix and then opened.
                    AppServices2.getUrlOpener().open(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aweme://webview?url=").append(encode)), null, null);
                    result = Unit.INSTANCE;
                    Result2.constructorImpl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructorImpl(result);
                }
                Result2.boxImpl(result);
            }
        }
    }
}
