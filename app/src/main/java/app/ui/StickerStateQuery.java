/*
 * Queries whether the implementer is currently editing or ready.
 */
package app.ui;

public interface StickerStateQuery {
    boolean isEditing();

    boolean isReady();
}
