/*
 * Marker with no methods, passed unchanged from Task2 to TaskHandler.handle.
 */
package app.ui;

public interface ExecutionContext {
}
