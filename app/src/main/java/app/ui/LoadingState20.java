/*
 * Single shared instance standing for the loading case of the ResultState7 hierarchy.
 */
package app.ui;

public final class LoadingState20 extends ResultState7 {
    public static final LoadingState20 INSTANCE = new LoadingState20();
}
