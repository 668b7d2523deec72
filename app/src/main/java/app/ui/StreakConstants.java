/*
 * An empty final class that declares no members.
 */
package app.ui;

public final class StreakConstants {
}
