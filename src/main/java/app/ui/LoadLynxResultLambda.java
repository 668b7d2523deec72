/*
 * Fills in a load_lynx_result event. It captures the outcome of one load, and when invoked on an
 * EventBuilder15 it writes the status plus whichever of error code, business type, URL and reason
 * are present.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadLynxResultLambda extends LambdaBase
        implements Function1 {

    public final boolean isSuccess;
    public final Integer errorCode;
    public final String bizType;
    public final String url;
    public final String reason;

    public LoadLynxResultLambda(String bizType, Integer errorCode, String url, boolean isSuccess, String reason) {
        // Arity 1 matches the single event-builder argument that invoke takes.
        super(1);
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
        this.bizType = bizType;
        this.url = url;
        this.reason = reason;
    }

    @Override
    public Object invoke(Object event) {
        EventBuilder15 eventBuilder = (EventBuilder15) event;
        // The status is 1 on success and 0 otherwise and is always written. Each optional field
        // below is set only when non-null, so an absent value leaves that builder field as it was.
        eventBuilder.setStatus(isSuccess ? 1 : 0, "load lynx status");

        if (errorCode != null) {
            eventBuilder.setErrorCode(errorCode, "lynx error code");
        }
        if (bizType != null) {
            eventBuilder.bizTypeParam = new Pair<>("biz_type", bizType);
        }
        if (url != null) {
            eventBuilder.urlParam = new Pair<>("url", url);
        }
        if (reason != null) {
            eventBuilder.reasonParam = new Pair<>("reason", reason);
        }
        // Returns Unit because the function is used only for its effect on the builder.
        return Unit.INSTANCE;
    }
}
