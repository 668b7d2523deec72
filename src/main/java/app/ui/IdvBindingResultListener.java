/*
 * Reacts to the identity-verification binding result. A payload whose success flag is true makes
 * the owning controller retry the publish. Every call then unsubscribes this observer, so it acts
 * once.
 */
package app.ui;

public final class IdvBindingResultListener implements EventObserver {
    public final PublishRetryController owner;

    public IdvBindingResultListener(PublishRetryController owner) {
        this.owner = owner;
    }

    @Override
    public void onVerifyResult(DataEvent event) {
        JsonObjectWrapper payload = event.data;
        if (payload != null) {
            // A missing success key counts as false, so no retry happens.
            boolean success = JsonUtils6.optBoolean(payload, "success", false);
            if (success) {
                ToolsLog.debug(PublishLogTag.TAG, "OTPVerifyExp", "publish retry");
                owner.retry();
            }
        }
        EventBus17.unsubscribe("idvBindingPageResult", this);
    }
}
