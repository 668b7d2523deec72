package app.ui;

/**
 * Declares an empty final class whose only member is a no-argument constructor.
 */
public final class EmptyPlaceholder56 {
    public EmptyPlaceholder56() {
    }};
