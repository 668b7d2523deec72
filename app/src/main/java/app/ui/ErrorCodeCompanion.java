package app.ui;

/** Companion object. */
public final class ErrorCodeCompanion {
}
