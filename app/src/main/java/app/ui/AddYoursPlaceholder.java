/*
 * A final class that declares no members and has no behavior.
 */
package app.ui;

public final class AddYoursPlaceholder {
}
