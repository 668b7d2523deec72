/*
 * Empty marker interface for size values; CustomSize implements it with a width and a height.
 */
package app.ui;

public interface RefSize {
}
