/*
 * Empty event type; OpenGiftPanelTask posts a new instance of it to the default event bus.
 */
package app.ui;

public final class GiftPanelOpener2 {
}
