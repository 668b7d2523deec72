/*
 * Mutable holder of one public loading flag, false until something sets it.
 */
package app.ui;

public final class LoadingFlag2 {
    public boolean loading;
}
