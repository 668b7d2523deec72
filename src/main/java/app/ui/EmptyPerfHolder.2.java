package app.ui;

/**
 * No members, so there is nothing to create or call.
 */
public final class EmptyPerfHolder {
}
