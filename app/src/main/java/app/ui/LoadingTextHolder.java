/*
 * Mutable holder for loading text, passed to the host's showLoading call.
 */
package app.ui;

public final class LoadingTextHolder {
    public String text;
}
