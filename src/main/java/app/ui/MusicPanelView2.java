/*
 * Combines MusicChooserView and MusicSelectionView into one type and adds nothing.
 */
package app.ui;

public interface MusicPanelView2 extends MusicChooserView, MusicSelectionView {}
