/*
 * A mutable holder for one loading flag, which starts as false.
 */
package app.ui;

public final class LoadingFlagHolder {
    public boolean loading;
}
