/*
 * Runnable tasks that report an image load failure. Both paths build a parameter JSONObject from a
 * false success flag, the start and end times, the source, an ErrorReport2 and the throwable. They
 * then map the throwable to an error code string, attach an extras JSONObject to the report (an
 * empty one when none was given) and run ImageCleanup.cleanupAll(). Kind 0 logs the parameters
 * through EventLogger24, while kind 1 passes them to ImageHookDelegate.applyConfig. The fields
 * owner, argument and detail hold different types depending on kind.
 */
package Y;

import X.EventLogger24;
import X.ErrorCodeMapper4;
import X.ErrorReport2;
import X.ExceptionFilter;
import X.ImageCallbackHelper;
import X.ImageCleanup;
import X.ImageErrorHelper;
import X.ImageHookDelegate;
import X.StringUtils7;
import X.TraceLogger;

import org.json.JSONObject;

public class ARunnableS0S1400200_20 implements Runnable {
    public final int kind;
    /**
     * Kind 0: owner is the ErrorReport2, argument is the throwable and detail is the extras, while
     * extra is unused. Kind 1: owner is the helper, argument is the report, detail is the
     * throwable and extra holds the extras.
     */
    public Object extra;
    public long startTime;
    public long endTime;
    public String source;
    public Object owner;
    public Object argument;
    public Object detail;

    public static final void runImageError(ARunnableS0S1400200_20 task) {
        TraceLogger.begin("FrescoMIOImageCallBack@c0d4.onImageErrorCallBack$1");
        // The event log call in reportImageError sits outside its inner try, so a failure there
        // reaches this filter.
        try {
            task.reportImageError();
        } catch (Throwable e) {
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FrescoMIOImageCallBack@c0d4.onImageErrorCallBack$1");
    }

    public static final void runNetImageError(ARunnableS0S1400200_20 task) {
        ImageCallbackHelper callback = (ImageCallbackHelper) task.owner;
        long startTime = task.startTime;
        long endTime = task.endTime;
        String source = task.source;
        ErrorReport2 report = (ErrorReport2) task.argument;
        Throwable error = (Throwable) task.detail;
        JSONObject extra = (JSONObject) task.extra;
        // getClass() throws NullPointerException for a null helper before tracing starts.
        callback.getClass();
        TraceLogger.begin("FrescoTTNetImageCallBack@73e0.onImageErrorCallBack$1L");
        JSONObject params = ImageCallbackHelper.buildParams(false, startTime, endTime, source, report, error);
        ImageHookDelegate INSTANCE = ImageHookDelegate.INSTANCE;
        INSTANCE.applyConfig(params);
        // Any throwable from code mapping, extras attachment or cleanup is swallowed, so the end
        // trace mark is still written.
        try {
            String[] codes = new String[1];
            // The one-element array receives the mapped code at index 0.
            ErrorCodeMapper4.mapErrorCode(error, codes);
            StringUtils7.isEmpty(codes[0]);
            JSONObject extras = extra == null ? new JSONObject() : extra;
            ImageCallbackHelper.attachExtra(report, extras);
            ImageCleanup.cleanupAll();
        } catch (Throwable e) {
        }
        TraceLogger.end("FrescoTTNetImageCallBack@73e0.onImageErrorCallBack$1L");
    }

    public final void reportImageError() {
        // Logging comes before the try, so the event is sent even if the later attachment or
        // cleanup steps fail.
        EventLogger24.log("aweme_image_api", "",
                ImageErrorHelper.buildParams(false, startTime, endTime, source, (ErrorReport2) this.owner, (Throwable) argument));
        try {
            String[] codes = new String[1];
            ErrorCodeMapper4.mapErrorCode((Throwable) argument, codes);
            if (StringUtils7.isEmpty(codes[0])) {
                ErrorReport2 report = (ErrorReport2) this.owner;
            }
            JSONObject extras = (JSONObject) this.detail;
            // A null extras becomes a fresh empty JSONObject, so attachExtra always receives an
            // object.
            JSONObject object = extras == null ? new JSONObject() : extras;
            ImageErrorHelper.attachExtra((ErrorReport2) this.owner, object);
            ImageCleanup.cleanupAll();
        } catch (Throwable e) {
        }
    }

    public ARunnableS0S1400200_20(Object extra, long startTime, long endTime, String source, Object owner,
            Object argument, Object detail, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
        this.owner = owner;
        this.argument = argument;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // A kind other than 0 or 1 does nothing.
        switch (kind) {
            case 0: runImageError(this); break;
            case 1: runNetImageError(this); break;
        }
    }
}
