/*
 * Stops the pre-transaction chain when the panel has no sort config state: it fails the request
 * and reports a technical error. Otherwise it continues.
 */
package app.ui;

/**
 * Pre-transaction interceptor that validates the gift sender.
 */
public final class InvalidSenderInterceptor extends InterceptorBase {

    public InvalidSenderInterceptor(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) {
        GiftPanelState3 panelState = chain.data.panelState;

        if (panelState.getGiftSortConfigState() == null) {
            if (panelState.getGiftPanelType() != null) {
                // The panel's failure callback is optional; when present, it receives the
                // Throwable before any analytics run.
                panelState.getGiftPanelType().onFailed(new Throwable("Gift Id invalid"));
            }
            Analytics3.markReason(panelState, "invalidSendUserID");
            Analytics3.report(
                panelState.getGiftId(),
                panelState.getGiftGroupTimestamp(),
                "12", "user missing",
                panelState.getSource(),
                panelState.getGiftGalleryTag()
            );
            // The host is reset after the report, passing true when no send listener is attached.
            resetHostState(panelState.getGiftSendListener() == null);
            EventDispatcher17.track(BizErrorType.PRE_REQ_TECH_ERROR, panelState);
            return InterceptResult8.INSTANCE;
        }
        return ContinueResult2.INSTANCE;
    }
}
