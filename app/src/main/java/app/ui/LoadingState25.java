/*
 * Carries the hide-loading request to the host hook; forContainer starts as false.
 */
package app.ui;

public final class LoadingState25 {
    public Boolean forContainer = false;
}
