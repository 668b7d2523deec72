/*
 * Exposes the data object a holder carries through context().
 */
package app.ui;

public interface ContextHolder10<T> {
    T context();
}
