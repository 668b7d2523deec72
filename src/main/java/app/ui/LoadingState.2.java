/*
 * A FlagState variant built with the flag set to false; INSTANCE is the shared copy.
 */
package app.ui;

public final class LoadingState extends FlagState {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(false);
    }
}
