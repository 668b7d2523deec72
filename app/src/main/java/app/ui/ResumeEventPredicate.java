/*
 * Passes only the lifecycle ON_RESUME event, which is compared by identity because Lifecycle.Event
 * is an enum.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class ResumeEventPredicate<T> implements Predicate2 {
    public static final ResumeEventPredicate INSTANCE = new ResumeEventPredicate();

    @Override
    public final boolean test(Object element) {
        return element == Lifecycle.Event.ON_RESUME;
    }
}
