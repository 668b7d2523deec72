/*
 * Empty class; LoadingView8 keeps a single static instance of it.
 */
package app.ui;

public final class LoadingView8Companion {
}
