/*
 * Extends BillboardResult with a single getArity method that returns an int.
 */
package app.ui;

public interface ArityFunction<R> extends BillboardResult<R> {
    int getArity();
}
