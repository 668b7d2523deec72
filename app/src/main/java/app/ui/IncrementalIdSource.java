/*
 * Supplies an integer id each time retrieveIncrementalId is called.
 */
package app.ui;

public interface IncrementalIdSource {
    int retrieveIncrementalId();
}
