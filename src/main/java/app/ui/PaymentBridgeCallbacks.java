/*
 * Bridge callback contract; three of its four methods take a callback last, and two of those also
 * take an ErrorActionContext.
 */
package app.ui;

public interface PaymentBridgeCallbacks {
    void registerListener(String method, ErrorSdkCallback callback);

    String getValue(String key, String defaultValue);

    void requestInfo(ErrorActionContext activity, String type, JsonCallback4 callback);

    void submitPayment(ErrorActionContext activity, String submitCode, String submitId, String submitMethod, PayCompletionCallback callback);
}
