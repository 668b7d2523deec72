/*
 * Interface declaring no methods, so any class can implement it without adding code.
 */
package app.ui;

public interface MarkerInterface7 {

}
