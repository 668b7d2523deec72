/*
 * Another empty final class that declares no members or behavior at all.
 */
package app.ui;

public final class LyricsStubTwo {
}
