/*
 * Empty generic marker for result receivers; the callers shown cast it to CallbackResult to
 * deliver results.
 */
package app.ui;

public interface ResultSink<T> {
}
