/*
 * Fills an event parameter builder from values captured at construction. Name, type, step,
 * container source, operation and duration are always written; message and code are written only
 * when non-null. It is a one-argument function, applied to a builder, that returns Unit. The
 * communication logger builds one per log call and copies the filled builder into JSON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventParamsInitializer extends LambdaBase implements Function1 {
    public final String name;
    public final EventType3 type;
    public final EventRole step;
    public final DataSource3 container;
    public final EventPhase operation;
    public final String message;
    public final ErrorCode2 code;
    public final long duration;

    public EventParamsInitializer(String str, EventType3 eventType3, EventRole eventRole, DataSource3 dataSource3, EventPhase eventPhase, String str2, ErrorCode2 errorCode2, long j) {
        // Arity 1 matches the single builder argument that invoke receives.
        super(1);
        this.name = str;
        this.type = eventType3;
        this.step = eventRole;
        this.container = dataSource3;
        this.operation = eventPhase;
        this.message = str2;
        this.code = errorCode2;
        this.duration = j;
    }

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder params = (EventParamsBuilder) obj;
        params.put("name", this.name);
        // Type, step and operation are stored by their getValue result, and the container by
        // getSource, not as the objects themselves.
        params.put("type", this.type.getValue());
        params.put("step", this.step.getValue());
        params.put("current_container", this.container.getSource());
        params.put("operation", this.operation.getValue());
        String str = this.message;
        if (str != null) {
            params.put("message", str);
        }
        ErrorCode2 errorCode2 = this.code;
        if (errorCode2 != null) {
            params.put("code", errorCode2.getCode());
        }
        // Duration is always written, so a zero duration still appears as 0.
        params.put("duration", this.duration);
        return Unit.INSTANCE;
    }
}
