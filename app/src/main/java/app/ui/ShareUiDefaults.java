package app.ui;

/**
 * Declares no members; only the implicit public no-argument constructor exists.
 */
public final class ShareUiDefaults {}
