/*
 * Stateless singleton marker that the request collector reports as the end of the fill_media step.
 */
package app.ui;

public final class FillMediaDoneState extends AutoCutState {
    public static final FillMediaDoneState INSTANCE = new FillMediaDoneState();
}
