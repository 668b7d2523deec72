/*
 * Declares an empty final class holding no state or behaviour at all.
 */
package app.ui;

public final class EmptyChatDetailHolder {
}
