/*
 * Abstract binder that folds one item and its trace into a shared map supplied at construction.
 */
package app.ui;

import java.util.Map;

public abstract class EventParamBinder<T> {
    public final Map<String, T> targets;
    public abstract void apply(ScheduleItem item, RequestTrace trace);
    public EventParamBinder(Map<String, T> target) {
        super();
        this.targets = target;
    }
}
