/*
 * Declares a ten-parameter generic function type with result R and adds no methods to
 * BillboardResult<R>.
 */
package app.ui;

public interface Function10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, R> extends BillboardResult<R> {
}
