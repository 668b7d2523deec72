/*
 * Empty marker interface with no members, so implementers gain only the type.
 */
package app.ui;

public interface EmptyStickerMarker {
}
