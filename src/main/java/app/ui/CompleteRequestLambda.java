/*
 * Zero-argument Kotlin function that captures a request, a value, a message and a result stage.
 * When invoked, it marks the request as successful and DONE with that value and message, then
 * hands the request to the stage.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompleteRequestLambda extends LambdaBase implements Function0 {
    public final ResultCallback72 request;
    public final long resultValue;
    public final String resultMessage;
    public final ResultStage nextResult;

    public CompleteRequestLambda(ResultCallback72 resultCallback, long j, String str, ResultStage resultStage) {
        super(0);
        this.request = resultCallback;
        this.resultValue = j;
        this.resultMessage = str;
        this.nextResult = resultStage;
    }

    @Override
    public final Object invoke() {
        if (request != null) {
            request.success = true;
            request.resultValue = resultValue;
            request.state = RequestState.DONE;
            String message = resultMessage;
            // A null message is stored as an empty string, so a success callback fed from here
            // gets "" rather than null.
            request.resultMessage = message == null ? "" : message;
        }
        // The stage runs even when request is null, so it must accept a null request.
        if (nextResult != null) {
            nextResult.handle(request);
        }
        return Unit.INSTANCE;
    }
}
