/*
 * Empty interface declaring no methods; implementing it adds no behavior.
 */
package app.ui;

public interface StickerMarkerInterface {}
