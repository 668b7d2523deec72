/*
 * Immutable holder for the five string values that ClickMusicEntranceReporter copies into the
 * click_music_entrance event.
 */
package app.ui;

public final class ClickMusicParams {
    public final String creationId;
    public final String contentSource;
    public final String contentType;
    public final String shootWay;
    public final String enterFrom;

    /**
     * The arguments come in a different order from the fields: shootWay and enterFrom come before
     * contentSource and contentType.
     */
    public ClickMusicParams(String creationId, String shootWay, String enterFrom,
                            String contentSource, String contentType) {
        this.creationId = creationId;
        this.shootWay = shootWay;
        this.enterFrom = enterFrom;
        this.contentSource = contentSource;
        this.contentType = contentType;
    }
}
