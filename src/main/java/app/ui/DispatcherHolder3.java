/*
 * Mutable holder for one UrlDispatcher reference, initially null.
 */
package app.ui;

public final class DispatcherHolder3 {
    public UrlDispatcher dispatcher;
}
