/*
 * Empty companion type; ErrorWithCode keeps one shared instance of it.
 */
package app.ui;

public final class ErrorWithCodeCompanion {
    public ErrorWithCodeCompanion() {
    }
}
