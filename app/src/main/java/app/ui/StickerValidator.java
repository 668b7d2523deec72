/*
 * Decides whether the "a:src" extension value of a GIF message names an accepted source.
 */
package app.ui;

public final class StickerValidator {
    public static final boolean isAllowedGifSource(ChatMessage4 gifContent) {
        Object gifSource = gifContent.getExt().get("a:src");
        if (gifSource == null) {
            return true;
        }
        // A missing source passes, as do an empty string, "giphy" and "tenor"; any other string
        // fails. A non-String value makes this cast throw.
        String gifSourceId = (String) gifSource;
        int hashCode = gifSourceId.hashCode();
        // Each hash match is confirmed with equals, so another string with a colliding hash is
        // still rejected.
        return (hashCode == 0 ? gifSourceId.equals("") : hashCode == 98361695 ? gifSourceId.equals("giphy") : (hashCode == 110246592 && gifSourceId.equals("tenor")));
    }
}
