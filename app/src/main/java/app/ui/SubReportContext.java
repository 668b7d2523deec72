/*
 * Bridge model of the optional context passed to the sub-report call, exposing an error code, a
 * log string, a show entrance and a show result, each read from a snake_case key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SubReportContext extends XBaseModel {
    /**
     * 错误码
     */
    @BridgeProperty(
            required = false,
            isGetter = true,
            keyPath = "error_code")
    public Number getErrorCode();

    /**
     * Optional string, read from the "log" key.
     */
    @BridgeProperty(
            required = false,
            isGetter = true,
            keyPath = "log")
    public String getLog();

    @BridgeProperty(
            required = false,
            isGetter = true,
            keyPath = "show_entrance")
    public String getShowEntrance();

    /**
     * Optional number; PerfEntranceReporter sends its result code under the same "show_result"
     * key.
     */
    @BridgeProperty(
            required = false,
            isGetter = true,
            keyPath = "show_result")
    public Number getShowResult();
}
