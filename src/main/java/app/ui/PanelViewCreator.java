/*
 * Contract for building a PanelView7 for a given ViewSize.
 */
package app.ui;

public interface PanelViewCreator {
    PanelView7 createPanel(ViewSize viewSize);
}
