/*
 * Empty generic marker interface with one type parameter and no methods.
 */
package app.ui;

public interface ResultMarker<RESULT> {
}
