/*
 * A singleton predicate that accepts only Lifecycle.Event.ON_RESUME, compared by identity.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class OnResumeEventPredicate<T> implements Predicate2 {
    public static final OnResumeEventPredicate INSTANCE = new OnResumeEventPredicate<>();

    @Override
    public final boolean test(Object it) {
        return it == Lifecycle.Event.ON_RESUME;
    }
}
