/*
 * Provides four configuration callbacks, chosen by kind, that act only through side effects, since
 * every branch returns null. Three of them write a fixed value into an EventBuilder12: reason
 * no_data, reason exception, or cache no_cache. The fourth appends two steps to a ParamBuilder,
 * using the shared factory held in PageConfigHolder.
 */
package app.callbacks;

import app.ui.ParamBuilder;
import app.ui.ComponentParamKeys;
import app.ui.DownloadParamKeys;
import app.ui.EventBuilder12;
import app.ui.PageConfigHolder;
import app.ui.BarOptionsFactory;

import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class CrossPlatformCallbacks implements Function1 {
    public final int kind;
    public CrossPlatformCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeNoDataReason(this, p0);
            case 1: return invokeExceptionReason(this, p0);
            case 2: return invokeAddBarSteps(this, p0);
            case 3: return invokeNoCacheParam(this, p0);
            default: return null;
        }
    }
    /**
     * Tags an EventBuilder12 with the fixed reason no_data under DownloadParamKeys.reasonKey.
     */
    public static final Object invokeNoDataReason(CrossPlatformCallbacks self, Object p0) {
        EventBuilder12 r = (EventBuilder12) p0;
        r.withParam(DownloadParamKeys.reasonKey, "no_data");
        return null;
    }
    /**
     * Uses the same reason key as kind 0, so kinds 0 and 1 differ only in the value they write.
     */
    public static final Object invokeExceptionReason(CrossPlatformCallbacks self, Object p0) {
        EventBuilder12 r = (EventBuilder12) p0;
        r.withParam(DownloadParamKeys.reasonKey, "exception");
        return null;
    }
    public static final Object invokeAddBarSteps(CrossPlatformCallbacks self, Object p0) {
        ParamBuilder pb = (ParamBuilder) p0;
        String pageId = CrossPlatformActivity._pnsPageId;
        BarOptionsFactory factory = PageConfigHolder.createdSource;
        // Fails fast with NullPointerException if PageConfigHolder.createdSource is unset, before
        // either step reaches the builder. The builder is then never left with only one of the two
        // steps.
        Objects.requireNonNull(factory);
        // The first step wraps the shared factory with kind 3, and the second is a
        // CrossPlatformStepCallbacks with kind 8.
        pb.addStep(new BarOptionsStepCallbacks(factory, 3));
        pb.addStep(new CrossPlatformStepCallbacks(8));
        return null;
    }
    public static final Object invokeNoCacheParam(CrossPlatformCallbacks self, Object p0) {
        EventBuilder12 r = (EventBuilder12) p0;
        r.withParam(ComponentParamKeys.cacheKey, "no_cache");
        return null;
    }
}
