/*
 * Publishes a session's value. It is invoked through Deduplicator.resolve with the key's current
 * result, stores the value, marks the result done, notifies each waiting listener once, and
 * returns the same result object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeduplicateResultSetter extends LambdaBase implements Function2<Object, DeduplicateResult<Object>, DeduplicateResult<Object>> {
    public final Object $value;

    public DeduplicateResultSetter(Object obj) {
        super(2);
        this.$value = obj;
    }

    @Override
    public final DeduplicateResult<Object> invoke(Object obj, DeduplicateResult<Object> deduplicateResult) {
        // If the key has no result, nothing is published and null is returned.
        if (deduplicateResult != null) {
            Object value = deduplicateResult.value = this.$value;
            deduplicateResult.done = true;
            for (Function1<Object, Unit> function1 : deduplicateResult.listeners) {
                // Each listener's failure is caught and wrapped, so one throwing listener does not
                // stop the rest.
                try {
                    function1.invoke(value);
                    ResultCompat.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    ResultCompat.constructor_impl(new FailureResult(th));
                }
            }
            // Listeners are dropped once notified, and later callers see done and value instead.
            deduplicateResult.listeners.clear();
        }
        return deduplicateResult;
    }
}
