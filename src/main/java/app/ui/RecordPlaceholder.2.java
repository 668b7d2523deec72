package app.ui;

/**
 * Declares no members, and nothing here constructs it.
 */
public final class RecordPlaceholder {
}
