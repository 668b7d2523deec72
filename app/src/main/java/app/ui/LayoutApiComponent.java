/*
 * Empty interface over ComponentMarker; StickerRecorderComponent implements it and returns itself
 * as this API.
 */
package app.ui;

public interface LayoutApiComponent extends ComponentMarker {
}
