/*
 * Returns a batch response unchanged when its code is OK. Otherwise it throws ResponseException
 * carrying the code, the message and the response.
 */
package app.ui;

public final class ResponseCheckMapper<T, R> implements ResultMapper4 {
    
    public static final ResponseCheckMapper INSTANCE = new ResponseCheckMapper();

    @Override
    public final Object apply(Object input) {
        PdpBatchResponse pdpBatchResponse = (PdpBatchResponse) input;
        if (!pdpBatchResponse.isCodeOK()) {
            throw new ResponseException(pdpBatchResponse.code, pdpBatchResponse.message, pdpBatchResponse);
        }
        return pdpBatchResponse;
    }
}
