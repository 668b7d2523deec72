/*
 * Empty final marker type whose instances CallbackRegistry stores against integer keys.
 */
package app.ui;

public final class CallbackEntry {
}
