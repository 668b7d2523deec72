/*
 * Empty abstract base for load states; LoadStateIdle and LoadStateReady extend it as singletons.
 */
package app.ui;

public abstract class LoadState52 {
}
