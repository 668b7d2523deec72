/*
 * Parses a redirect response into the inherited error code and message, the redirect details, the
 * channel SDK info and the error action. An exception during parsing is logged, and the fields
 * after the failing read stay unset.
 */
package app.ui;

import org.json.JSONObject;

public final class RedirectResult extends BaseResponse2 {
    public String pipoErrorAction;
    public RedirectDetails2 redirectDetails;
    public ChannelSdkInfo2 channelSdkInfo = null;

    public RedirectResult(String str) {
        super(str);
        try {
            this.errorCode = this.json.optString("error_code");
            this.errorMessage = this.json.optString("error_message");
            this.json.optString("expiration_time");
            this.json.optString("payment_method_details");
            this.redirectDetails = RedirectDetails2.parse(this.json.optJSONObject("redirect_details"));
            this.json.optString("payment_method_token");
            this.json.optString("present_to_shopper_details");
            this.json.optString("merchant_order_id");
            JSONObject optJSONObject = this.json.optJSONObject("channel_sdk_info");
            // An absent channel_sdk_info gives null; a present one is wrapped in a ChannelSdkInfo2
            // holding its sdk_data string, which is empty if that key is missing.
            this.channelSdkInfo = optJSONObject == null ? null : new ChannelSdkInfo2(optJSONObject.optString("sdk_data"));
            this.json.optString("pay_expiration_time");
            this.json.optString("pay_id");
            this.json.optString("upload_return_url");
            this.json.optBoolean("retryable");
            this.pipoErrorAction = this.json.optString("pipo_error_action");
        } catch (Exception e) {
            ViewUtils2.logException(e);
        }
    }

    /**
     * Leaves every field at its default, with channelSdkInfo null.
     */
    public RedirectResult() {
    }
}
