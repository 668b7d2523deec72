/*
 * Declares an empty final class that has no members.
 */
package app.ui;

public final class AigcUnused {
}
