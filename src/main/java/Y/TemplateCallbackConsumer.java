/*
 * Routes six results of template and shared-background requests, chosen by index and keyed by
 * templateId. Indexes 0 to 2 look up a callback in NoticeboardTemplateManager.callbackMap and
 * forward an error or success only when the stored object has the expected callback type. Indexes
 * 3 to 5 only write log lines. Indexes 0, 2 and 3 pass the value on and 4 reads a status code from
 * it, while 1 and 5 ignore it; any index outside 0 to 5 does nothing.
 */
package Y;

import app.ui.CancelCallback3;
import app.ui.Consumer2;
import app.ui.FontStyleCache;
import app.ui.Logger25;
import app.ui.Logger26;
import app.ui.LinkLogger2;
import app.ui.NoticeboardTemplateManager;
import app.ui.StringBuilderUtils;
import app.ui.TemplateCallback2;
import app.ui.TemplateCallback3;
import app.ui.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;

public class TemplateCallbackConsumer implements Consumer2 {

    /**
     * Used as the map key for indexes 0 to 2, as a style lookup key for 3, and as plain text in
     * the log lines for 4 and 5.
     */
    public String templateId;
    public final int index;

    public static final void onUploadTemplateError(TemplateCallbackConsumer consumer, Object value) {
        TraceLogger.begin("TemplateManager@2e54.uploadToCloudAndUpdateTemplate$4");
        Throwable errMsg = (Throwable) value;
        // If the entry is missing or was stored as another callback type, the instanceof test
        // fails and the error is not forwarded; the lookup leaves the map unchanged.
        Object obj = NoticeboardTemplateManager.callbackMap.get(consumer.templateId);
        if (obj instanceof TemplateCallback2) {
            TemplateCallback2 fetchTemplateCallback = (TemplateCallback2) obj;
            if (fetchTemplateCallback != null) {
                fetchTemplateCallback.onError(errMsg);
            }
        }
        TraceLogger.end("TemplateManager@2e54.uploadToCloudAndUpdateTemplate$4");
    }

    public static final void onCancelUseTemplateSuccess(TemplateCallbackConsumer consumer, Object value) {
        TraceLogger.begin("TemplateManager@2e54.cancelUseTemplate$3");
        Logger26.logDebug("TemplateManager_noticeboard", "cancelUseTemplate success");
        Object obj = NoticeboardTemplateManager.callbackMap.get(consumer.templateId);
        // Only a CancelCallback3 entry receives the success, while the debug line above is logged
        // either way.
        if (obj instanceof CancelCallback3) {
            CancelCallback3 cancelUseTemplateCallback = (CancelCallback3) obj;
            if (cancelUseTemplateCallback != null) {
                cancelUseTemplateCallback.onCancelSuccess();
            }
        }
        TraceLogger.end("TemplateManager@2e54.cancelUseTemplate$3");
    }

    public static final void onFetchTemplateListError(TemplateCallbackConsumer consumer, Object value) {
        TraceLogger.begin("TemplateManager@2e54.fetchTemplateList$4");
        Throwable errMsg = (Throwable) value;
        Object obj = NoticeboardTemplateManager.callbackMap.get(consumer.templateId);
        // The fetch-list error goes to a TemplateCallback3, a different type from the
        // TemplateCallback2 used by the upload error handler.
        if (obj instanceof TemplateCallback3) {
            TemplateCallback3 fetchTemplateCallback = (TemplateCallback3) obj;
            if (fetchTemplateCallback != null) {
                fetchTemplateCallback.onError(errMsg);
            }
        }
        TraceLogger.end("TemplateManager@2e54.fetchTemplateList$4");
    }

    public static final void onFetchEffectError(TemplateCallbackConsumer consumer, Object value) {
        TraceLogger.begin("GuestTextHeaderViewModel@8c4e.recordInfoObserver$1$2");
        // The effect name is resolved from templateId through FontStyleCache, and the value is
        // appended in its string form, so a null value prints as null.
        Logger25.logWithLevel(StringBuilderUtils.finish((StringBuilderUtils.obtain().append("fetchSingleEffect failed effect:")
                .append(FontStyleCache.getStyleName(consumer.templateId))
                .append(" msg:").append(value))),
                "GuestTextHeaderViewModel",
                2);
        TraceLogger.end("GuestTextHeaderViewModel@8c4e.recordInfoObserver$1$2");


    }

    public static final void onClearSharedBgSuccess(TemplateCallbackConsumer consumer, Object value) {
        TraceLogger.begin("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$1");
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("clearSharedBgInSettings ");
        sb.append(consumer.templateId);
        sb.append(" success, statusCode = ");
        // The value must be a BaseResponse here; with a status code of 0, the line reads
        // clearSharedBgInSettings followed by the id and success, statusCode = 0.
        sb.append(((BaseResponse) value).statusCode);
        LinkLogger2.logEvent("anchor_shared_bg_viewmodel", StringBuilderUtils.finish(sb));
        TraceLogger.end("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$1");

    }

    public static final void onClearSharedBgFailure(TemplateCallbackConsumer consumer, Object value) {
        TraceLogger.begin("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$2");
        // The failure handler ignores the value and logs only the id followed by fail.
        LinkLogger2.logEvent("anchor_shared_bg_viewmodel", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("clearSharedBgInSettings ").append(consumer.templateId).append(" fail")));
        TraceLogger.end("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$2");

    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                onUploadTemplateError(this, value);
                break;
            case 1:
                onCancelUseTemplateSuccess(this, value);
                break;
            case 2:
                onFetchTemplateListError(this, value);
                break;
            case 3:
                onFetchEffectError(this, value);
                break;
            case 4:
                onClearSharedBgSuccess(this, value);
                break;
            case 5:
                onClearSharedBgFailure(this, value);
                break;
        }
    }

    public TemplateCallbackConsumer(String templateId, int index) {
        this.index = index;
        this.templateId = templateId;
    }
}
