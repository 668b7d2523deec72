/*
 * Supplies an int; PairedStateCache joins two such values into its cache key.
 */
package app.ui;

public interface HasValue {
    int getValue();
}
