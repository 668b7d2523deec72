/*
 * Function that writes the state, error and message fields into the map it is given, under the
 * keys "state", "error" and "message".
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateMessageFiller extends Lambda implements Function1 {
    public final int state;
    public final String error;
    public final String message;

    public StateMessageFiller(int state, String error, String message) {
        super(1);
        this.state = state;
        this.error = error;
        this.message = message;
    }

    @Override
    public Object invoke(Object obj) {
        Map params = (Map) obj;
        // Existing entries under these three keys are replaced, and a null error or message is
        // stored as given.
        params.put("state", Integer.valueOf(state));
        params.put("error", error);
        params.put("message", message);
        return Unit.INSTANCE;
    }
}
