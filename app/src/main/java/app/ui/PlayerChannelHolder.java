/*
 * Declares an interface with no methods; BaseOverlayLayout returns this type as its gesture
 * layout.
 */
package app.ui;

public interface PlayerChannelHolder {
}
