/*
 * Writes the captured activity class name and type strings into a JSONObject passed in, as a
 * one-argument Kotlin function that returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ActivityTypeJsonWriter extends Lambda implements Function1 {
    public final String activityClassName;
    public final String activityType;

    public ActivityTypeJsonWriter(String activityClassName, String activityType) {
        // Arity 1 tells the Kotlin runtime that this lambda takes exactly one argument.
        super(1);
        this.activityClassName = activityClassName;
        this.activityType = activityType;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The argument must be a JSONObject; any other type fails the cast with
            // ClassCastException, which is rethrown as is.
            JSONObject json = (JSONObject) obj;
            json.put("activity_class_name", this.activityClassName);
            json.put("type", this.activityType);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
