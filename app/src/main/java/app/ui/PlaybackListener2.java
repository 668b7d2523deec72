/*
 * Pair of callbacks for a shown and a hidden notification; each implementer decides what both do.
 */
package app.ui;

public interface PlaybackListener2 {

    void onShown();

    void onHidden();
}
