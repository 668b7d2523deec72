/*
 * Stateless singleton marker that the request collector reports as the start of the fill_media
 * step.
 */
package app.ui;

public final class FillMediaStartedState extends AutoCutState {
    public static final FillMediaStartedState INSTANCE = new FillMediaStartedState();
}
