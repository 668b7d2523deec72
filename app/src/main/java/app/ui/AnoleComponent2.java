/*
 * Common type of the indexed and tracked component records that the Anole translatable factory
 * produces.
 */
package app.ui;

public interface AnoleComponent2 {
}
