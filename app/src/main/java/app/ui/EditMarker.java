/*
 * Empty final class with no fields or methods, so only its type carries meaning.
 */
package app.ui;

public final class EditMarker {
}
