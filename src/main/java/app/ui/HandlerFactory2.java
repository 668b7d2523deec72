/*
 * Factory whose create call returns a TaskHandler.
 */
package app.ui;

public interface HandlerFactory2 {
    TaskHandler create();
}
