package app.ui;

/**
 * Data flowing through the post-response chain. Holds the original
 * request, the API result, and accumulated options.
 */
public final class GiftSendState3 {
    public final GiftTransactionRequest request;
    public final SendResult2 result;
    public final GiftSendOptions options;

    public GiftSendState3(
        GiftTransactionRequest request,
        SendResult2 result
    ) {
        // Each state gets a fresh options object, so options never carry over between results.
        this.options = new GiftSendOptions();
        this.request = request;
        this.result = result;
    }
}
