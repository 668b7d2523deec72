/*
 * Lets a batch response through only when isCodeOK holds. Otherwise it throws ResponseException
 * with the code, the message and the response.
 */
package app.ui;

public final class ResponseCodeChecker<T, R> implements ResultMapper4 {
    
    public static final ResponseCodeChecker INSTANCE = new ResponseCodeChecker();

    @Override
    public final Object apply(Object input) {
        PdpBatchResponse response = (PdpBatchResponse) input;
        if (!response.isCodeOK()) {
            throw new ResponseException(response.code, response.message, response);
        }
        return response;
    }
}
