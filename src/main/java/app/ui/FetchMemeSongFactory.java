/*
 * Supplies a fresh FetchMemeSongHandler as the EditorPlugin on every create call.
 */
package app.ui;

public final class FetchMemeSongFactory implements AbilityProvider {
    @Override
    public final EditorPlugin create() {
        return new FetchMemeSongHandler();
    }
}
