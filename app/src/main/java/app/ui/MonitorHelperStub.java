package app.ui;

/**
 * Empty final class with no members; only its type is used.
 */
public final class MonitorHelperStub {}
