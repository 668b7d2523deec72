/*
 * Shared position checker accepting yaw from -30 to -10 inclusive, with the default pitch and roll
 * ranges.
 */
package app.ui;

public final class DownPositionChecker extends PositionChecker {
    public static final DownPositionChecker INSTANCE = new DownPositionChecker();

    public DownPositionChecker() {
        super(new FloatRange(-30.0f, -10.0f));
    }
}
