package app.ui;

/**
 * Declares no fields or methods of its own, and callers share INSTANCE.
 */
public final class CompetitionCallbackSingleton implements EmptyMarkerB37 {
    public static final CompetitionCallbackSingleton INSTANCE = new CompetitionCallbackSingleton();
}
