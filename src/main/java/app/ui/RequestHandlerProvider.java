/*
 * Supplies a BaseRequestHandler through getHandler.
 */
package app.ui;

public interface RequestHandlerProvider {
    public BaseRequestHandler getHandler();
}
