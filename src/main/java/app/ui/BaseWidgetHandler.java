/*
 * Empty subclass of GestureListenerBase that adds no behaviour of its own.
 */
package app.ui;

public class BaseWidgetHandler extends GestureListenerBase {
}
