/*
 * Supplies the CellSize whose width and height the sticker bounds helpers scale against.
 */
package app.ui;

public interface RectProvider2 {
    CellSize getRect();
}
