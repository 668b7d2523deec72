/*
 * Left-icon host that also exposes a background config and a cell-model content.
 */
package app.ui;

public interface MessageContentHolder extends MessageLeftIconHost {
    BackgroundConfig getBackground();

    CellModel getContent();
}
