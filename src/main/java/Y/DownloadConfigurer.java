/*
 * Fills an event builder with a captured download record and one numeric parameter, as a Kotlin
 * Function1 that receives the builder as its argument. The constructor fixes switchIndex,
 * downloadInfo and paramValue; invoke then routes to one of four bodies, and all four make the
 * same two builder calls, so indices 0 to 3 have the same effect. Each body returns null, and an
 * index outside 0 to 3 leaves the builder untouched.
 */
package Y;

import X.DownloadParamKeys;
import X.EventBuilder12;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.jvm.functions.Function1;

public class DownloadConfigurer implements Function1 {
    /**
     * The only constructor stores a DownloadInfo here, and each body casts it back to that type.
     */
    public Object downloadInfo;
    /**
     * Written to every builder passed in, under DownloadParamKeys.PARAM_KEY.
     */
    public long paramValue;
    public final int switchIndex;

    public DownloadConfigurer(DownloadInfo downloadInfo, long paramValue, int switchIndex) {
        this.switchIndex = switchIndex;
        this.downloadInfo = downloadInfo;
        this.paramValue = paramValue;
    }

    public static final Object applyParamsA(DownloadConfigurer self, Object value) {
        DownloadInfo downloadInfo = (DownloadInfo) self.downloadInfo;
        long paramValue = self.paramValue;
        // The argument must be an EventBuilder12; any other type throws ClassCastException before
        // the builder is changed.
        EventBuilder12 builder = (EventBuilder12) value;
        // Context goes on first, then the parameter, in the same order in every body.
        builder.withContext(downloadInfo);
        DownloadParamKeys.INSTANCE.getClass();
        builder.withParam(DownloadParamKeys.PARAM_KEY, paramValue);
        return null;
    }

    public static final Object applyParamsB(DownloadConfigurer self, Object value) {
        DownloadInfo downloadInfo = (DownloadInfo) self.downloadInfo;
        long paramValue = self.paramValue;
        EventBuilder12 builder = (EventBuilder12) value;
        builder.withContext(downloadInfo);
        DownloadParamKeys.INSTANCE.getClass();
        builder.withParam(DownloadParamKeys.PARAM_KEY, paramValue);
        return null;
    }

    public static final Object applyParamsC(DownloadConfigurer self, Object value) {
        DownloadInfo downloadInfo = (DownloadInfo) self.downloadInfo;
        long paramValue = self.paramValue;
        EventBuilder12 builder = (EventBuilder12) value;
        builder.withContext(downloadInfo);
        DownloadParamKeys.INSTANCE.getClass();
        builder.withParam(DownloadParamKeys.PARAM_KEY, paramValue);
        return null;
    }

    public static final Object applyParamsD(DownloadConfigurer self, Object value) {
        DownloadInfo downloadInfo = (DownloadInfo) self.downloadInfo;
        long paramValue = self.paramValue;
        EventBuilder12 builder = (EventBuilder12) value;
        builder.withContext(downloadInfo);
        DownloadParamKeys.INSTANCE.getClass();
        builder.withParam(DownloadParamKeys.PARAM_KEY, paramValue);
        return null;
    }

    // Runs the body selected by switchIndex.
    @Override
    public final Object invoke(Object value) {
        // All four cases produce identical builder changes, so editing one body makes only that
        // index behave differently.
        switch (this.switchIndex) {
            case 0: return applyParamsA(this, value);
            case 1: return applyParamsB(this, value);
            case 2: return applyParamsC(this, value);
            case 3: return applyParamsD(this, value);
            default: return null;
        }
    }
}
