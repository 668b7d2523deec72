/*
 * Declares another empty final class that carries no members or behavior.
 */
package app.ui;

public final class TakoUnusedMarker {
}
