/*
 * Wraps an animation event's parameter map and reads its error fields with type checks instead of
 * casts.
 */
package app.ui;

import java.util.Map;

public final class AnimationEventData extends AnimationEvent {
    public final int getCode() {
        Object code = params.get("code");
        Number number = code instanceof Number ? (Number) code : null;
        // Any Number is accepted and intValue truncates, so 3.9 gives 3; a missing or non-numeric
        // code gives -1.
        if (number != null) {
            return number.intValue();
        }
        return -1;
    }

    public final String getMsg() {
        Object msg = params.get("msg");
        // A missing or non-String msg yields null.
        if (msg instanceof String) {
            return (String) msg;
        }
        return null;
    }

    public AnimationEventData(Map<String, Object> data) {
        super(data);
    }
}
