/*
 * Function object that, when invoked on an EventBuilder12, fills in a landing-page log entry: tag,
 * outcome, source, message, duration, extra and two URLs, all taken from values captured at
 * construction. The AdWebModel is read only at invoke time, so the logged current URL reflects the
 * model at that moment, not when the setter was built.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandingLogParamsSetter extends LambdaBase implements Function1 {
    public final AdWebModel adWebModel;
    public final long duration;
    public final String extra;
    public final boolean isSuccess;
    public final String message;
    public final String source;
    public final String tag;

    public LandingLogParamsSetter(String str, boolean z, String str2, String str3, long j, AdWebModel adWebModel, String str4) {
        super(1);
        this.tag = str;
        this.isSuccess = z;
        this.source = str2;
        this.message = str3;
        this.duration = j;
        this.adWebModel = adWebModel;
        this.extra = str4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        EventBuilder12 builder = (EventBuilder12) p0;

        builder.withParam(LogParamKeys.TAG, this.tag);
        // The boolean is logged as the string "success" or "fail", not as true or false.
        builder.withParam(LogParamKeys.VALUE, this.isSuccess ? "success" : "fail");
        builder.withParam(LogParamKeys.SOURCE, this.source);
        builder.withParam(LogParamKeys.MESSAGE, this.message);
        builder.withParam(LogParamKeys.DURATION, this.duration);
        // adWebModel is dereferenced unconditionally, so it must be non-null; only the raw ad
        // below is null-checked.
        builder.withParam(LogParamKeys.CURRENT_URL, this.adWebModel.getCurrentUrl());
        AwemeRawAd awemeRawAd = this.adWebModel.getAwemeRawAd();
        // When there is no raw ad, the web URL is logged as null instead of throwing.
        builder.withParam(LogParamKeys.WEB_URL, awemeRawAd != null ? awemeRawAd.getWebUrl() : null);
        builder.withParam(LogParamKeys.EXTRA, this.extra);
        // Returns Unit to satisfy Function1; the builder itself is changed in place.
        return Unit.INSTANCE;
    }
}
