/*
 * Fills an event builder with the outcome of a request: a need_refactor flag fixed to true, the
 * result flag, the request scene and, when present, an error code and message.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultParamsBuilder extends LambdaBase implements Function1<EventBuilder15, kotlin.Unit> {
    public final boolean needRefactor;
    public final boolean result;
    public final Integer errorCode;
    public final String errorMsg;
    public final String requestScene;

    public ResultParamsBuilder(Integer errorCode, String errorMsg, boolean result, String requestScene) {
        // Arity 1 matches the single builder argument of invoke.
        super(1);
        this.needRefactor = true;
        this.result = result;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.requestScene = requestScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(EventBuilder15 builder) {
        builder.putBoolean(MapUtils6.boxBoolean(this.needRefactor), "need_refactor");
        builder.putResult(MapUtils6.boxBoolean(this.result), "result");
        Integer code = this.errorCode;
        // A null error code or message leaves that key out rather than writing null.
        if (code != null) {
            builder.putInt(code, "error_code");
        }
        String message = this.errorMsg;
        if (message != null) {
            builder.putString("error_msg", message);
        }
        builder.putParam("request_scene", this.requestScene);
        return kotlin.Unit.INSTANCE;
    }
}
