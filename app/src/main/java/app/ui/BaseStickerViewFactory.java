/*
 * Empty abstract base type with no members; StickerPanelViewFactory extends it.
 */
package app.ui;

public abstract class BaseStickerViewFactory {

}
