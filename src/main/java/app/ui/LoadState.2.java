/*
 * An abstract base with no members. LoadingState extends it to carry a progress value.
 */
package app.ui;

public abstract class LoadState {
}
