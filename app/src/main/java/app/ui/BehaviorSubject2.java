package app.ui;

/** A subject that keeps the last value given to it, for the observers that come after. */
public final class BehaviorSubject2<T> {
}
