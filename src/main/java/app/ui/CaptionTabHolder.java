/*
 * Holds the caption tab layout and its open popup, or null when none is open.
 */
package app.ui;

public final class CaptionTabHolder {
    public final CaptionTabLayout tabLayout;
    public Popup2 popup = null;

    public CaptionTabHolder(CaptionTabLayout captionTabLayout) {
        this.tabLayout = captionTabLayout;
    }
}
