/*
 * Declares an empty final class; RequestMethodKind keeps one instance as its Companion.
 */
package app.ui;

public final class LogLevelCompanion {
}
