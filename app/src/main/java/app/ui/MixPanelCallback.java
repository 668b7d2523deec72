/*
 * Lets a mix panel turn its loading indicator and music control on or off.
 */
package app.ui;

public interface MixPanelCallback extends ComponentMarker {
    void setLoadingVisible(boolean visible);

    void setMusicEnabled(boolean enabled);
}
