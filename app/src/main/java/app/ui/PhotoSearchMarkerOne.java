/*
 * Empty final class with no members; only its type can be referenced.
 */
package app.ui;

public final class PhotoSearchMarkerOne {
}
