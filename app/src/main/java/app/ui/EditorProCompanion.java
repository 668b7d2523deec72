package app.ui;

/**
 * Companion of PhotoEditProcessor.
 */
public final class EditorProCompanion {}
