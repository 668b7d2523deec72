/*
 * Generic interface with no methods, typed by element T.
 */
package app.ui;

public interface BoardSource<T> {

}
