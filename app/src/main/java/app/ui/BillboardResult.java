/*
 * Generic marker interface with no members, parameterized by a result type R.
 */
package app.ui;

public interface BillboardResult<R> {
}
