/*
 * Exposes the shared DefaultHandler instance as DEFAULT to every type that implements or extends
 * this interface.
 */
package app.ui;

public interface HandlerConstants {
    DefaultHandler DEFAULT = DefaultHandler.INSTANCE;
}
