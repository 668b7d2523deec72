/*
 * Maps a billing result to a state. A success keeps its data, a failure unwraps the
 * BillingException inside its EngineError, and any other result, including null, throws
 * NoWhenBranchException.
 */
package app.ui;

public final class ResultConverter {
    public static final <T> BaseState6<T> toResult(IapResult<T, EngineError<BillingException>> iapResult) {
        if (iapResult instanceof ResultSuccess) {
            return new SuccessData(((ResultSuccess) iapResult).data);
        } else if (iapResult instanceof ResultFailure2) {
            return new FailedState((BillingException) ((EngineError) ((ResultFailure2) iapResult).error).error);
        } else {
            throw new NoWhenBranchException();
        }
    }
}
