/*
 * Abstract class declaring no members; it can be subclassed but never instantiated directly.
 */
package app.ui;

public abstract class SeriesCardBase {
}
