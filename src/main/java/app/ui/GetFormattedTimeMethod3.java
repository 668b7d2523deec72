/*
 * Handles the "pns.getFormattedTime" bridge call. After checking that the kit is initialized, it
 * finds the first registered FormattedTimeProvider and formats the requested timestamp with the
 * requested pattern. The text and 24-hour flag go back in a new result model. Every call reports
 * the invoke to JsbMonitor; both failure paths fail the completion block with code 0 and report an
 * error.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetFormattedTimeMethod3 extends AbstractGetFormattedTimeMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        GetFormattedTimeParams getFormattedTimeParams = (GetFormattedTimeParams) xBaseParamModel;
        JsbMonitor.reportInvoke(this);
        if (!PnsJsBridgeKit.initialized) {
            // The callback message is built from the kit's simple class name, while the monitor
            // receives a fixed text.
            BridgeCallbacks.fail(completionBlock, 0, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(PnsJsBridgeKit.class.getSimpleName()).append(" is not isInitialized")), null, 4);
            JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
            return;
        }
        EventMarker eventMarker = null;
        EventMarker[] eventMarkerArr = PnsJsBridgeKit.providers;
        if (eventMarkerArr != null) {
            int length = eventMarkerArr.length;
            int i = 0;
            // Linear scan that stops at the first provider of the right type; later matches are
            // ignored.
            while (true) {
                if (i >= length) {
                    break;
                }
                EventMarker eventMarker2 = eventMarkerArr[i];
                if (eventMarker2 instanceof FormattedTimeProvider) {
                    eventMarker = eventMarker2;
                    break;
                }
                i++;
            }
        }
        if (!(eventMarker instanceof FormattedTimeProvider)) {
            eventMarker = null;
        }
        if (eventMarker != null) {
            FormattedTimeProvider formattedTimeProvider = (FormattedTimeProvider) eventMarker;
            GetFormattedTimeResult getFormattedTimeResult = (GetFormattedTimeResult) ModelFactory.create(GetFormattedTimeResult.class, null);
            String formateStr = getFormattedTimeParams.getFormateStr();
            // The Number is truncated to a long, so a timestamp of 1.9 becomes 1.
            Long valueOf = Long.valueOf(getFormattedTimeParams.getTimeStamp().longValue());
            GetFormattedTimeData formatTime = formattedTimeProvider.formatTime(valueOf.longValue(), formateStr);
            // Both required result fields are copied from the provider's data before success is
            // sent.
            getFormattedTimeResult.setTimeString(formatTime.timeString);
            getFormattedTimeResult.setHour24Format(formatTime.hour24Format);
            completionBlock.onSuccess(getFormattedTimeResult, "");
            return;
        }
        String str = "PnSJSBridgeKit: IGetFormattedTimeInfo is not registered.";
        BridgeCallbacks.fail(completionBlock, 0, str, null, 4);
        JsbMonitor.reportError(this, 0, str);
    }
}
