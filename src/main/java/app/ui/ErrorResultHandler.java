/*
 * Base for response-chain steps that act only on failed sends. Any result that is not a
 * SendErrorResult, null included, lets the chain continue unchanged, so subclasses see only errors
 * in handleError.
 */
package app.ui;

import org.json.JSONException;

public abstract class ErrorResultHandler extends SendHandlerBase {

    public ErrorResultHandler(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(
        ChainContext3<GiftSendState3> chain
    ) throws JSONException {
        SendResult2 sendResult = chain.data.result;

        if (!(sendResult instanceof SendErrorResult)) {
            return ContinueResult2.INSTANCE;
        }

        SendErrorResult errorResult = (SendErrorResult) sendResult;
        return handleError(chain, errorResult);
    }

    public abstract HandlerResult2 handleError(
        ChainContext3<GiftSendState3> chain,
        SendErrorResult errorResult
    ) throws JSONException;
}
