/*
 * Handles the js-to-native verification result. It posts OtpVerifySuccessEvent when params exist
 * and success is true. Then, after either outcome, it unregisters itself from
 * idvBindingPageResult.
 */
package app.ui;

public final class OtpVerifyResultListener implements GiftEventListener2 {
    @Override
    public final void onEvent(Js2NativeEvent js2NativeEvent) {
        EventData5 eventData5 = js2NativeEvent.params;
        Logger20.info("OTPVerify", "opt verify params");
        if (eventData5 != null && JsonUtils19.optBoolean(eventData5, "success", false)) {
            EventBus14.getDefault().post(new OtpVerifySuccessEvent());
        }
        EventBus13.unregister("idvBindingPageResult", this);
    }
}
