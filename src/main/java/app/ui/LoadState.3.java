/*
 * Empty base type for the load states matched in ListLoadStateHolder.
 */
package app.ui;

public abstract class LoadState {
}
