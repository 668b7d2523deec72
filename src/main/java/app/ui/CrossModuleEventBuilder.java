/*
 * Captures the fields of one cross-module event and, when invoked with an EventParams5, writes
 * them into it as named parameters. The reporter builds one per report and hands it to the logger,
 * which supplies the parameter object. The arity 1 passed to the base class makes it a
 * one-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CrossModuleEventBuilder extends LambdaBase implements Function1 {
    public final ContainerType $container;
    public final long $duration;
    public final String $eventName;
    public final PdpErrorCode $errorCode;
    public final EventOperation $operation;
    public final EventType8 $type;
    public final PdpEventStatus $status;
    public final String $message;

    public CrossModuleEventBuilder(String eventName, EventType8 type, PdpEventStatus status, ContainerType container, EventOperation operation, String message, PdpErrorCode errorCode, long duration) {
        super(1);
        this.$eventName = eventName;
        this.$type = type;
        this.$status = status;
        this.$container = container;
        this.$operation = operation;
        this.$message = message;
        this.$errorCode = errorCode;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an EventParams5, or this cast throws ClassCastException.
        EventParams5 eventParams5 = (EventParams5) obj;
        eventParams5.put("event_name", this.$eventName);
        // Enum fields are written through getValue(), so type, status, container and operation
        // must be non-null here.
        eventParams5.put("event_type", this.$type.getValue());
        eventParams5.put("step", this.$status.getValue());
        eventParams5.put("current_container", this.$container.getValue());
        eventParams5.put("operation", this.$operation.getValue());
        String str = this.$message;
        // The message and error code are optional: a null value leaves that key out instead of
        // writing null.
        if (str != null) {
            eventParams5.put("message", str);
        }
        PdpErrorCode pdpErrorCode = this.$errorCode;
        if (pdpErrorCode != null) {
            eventParams5.put("code", pdpErrorCode.getValue());
        }
        // Duration is written for every event, including a duration of zero.
        eventParams5.put("duration", this.$duration);
        return Unit.INSTANCE;
    }
}
