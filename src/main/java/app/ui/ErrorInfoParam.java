/*
 * Turns an item's error extras into a VoiceListResult stored under the item's key. This happens
 * only when the error code is present and non-zero.
 */
package app.ui;

import java.util.Map;

public final class ErrorInfoParam extends EventParamBinder<VoiceListResult> {
    public final Map<String, VoiceListResult> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        Integer errorCode = (Integer) item.getExtra("pp_data_key_error_code");
        // The Integer is unboxed, so the comparison is by value. An item with code 0 or no code
        // leaves the map untouched, so any earlier result is kept.
        if (errorCode != null && errorCode != 0) {
            String errorMsg = (String) item.getExtra("pp_data_key_error_msg");
            if (errorMsg == null) {
                errorMsg = "";
            }
            String errorExtra = (String) item.getExtra("pp_data_key_error_extra");
            if (errorExtra == null) {
                errorExtra = "";
            }
            String errorHandler = (String) item.getExtra("pp_data_key_error_handler");
            if (errorHandler == null) {
                errorHandler = "";
            }
            // A missing message, extra or handler becomes an empty string, but the error source
            // can stay null.
            ErrorSource errorSource = (ErrorSource) item.getExtra("pp_data_key_error_source");
            // The constructor arguments run code, message, handler, extra, source, which is not
            // the order in which the extras were read.
            VoiceListResult result = new VoiceListResult(errorCode, errorMsg, errorHandler, errorExtra, errorSource);
            this.targetMap.put(item.getKey(), result);
        }
    }

    public ErrorInfoParam(Map<String, VoiceListResult> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
