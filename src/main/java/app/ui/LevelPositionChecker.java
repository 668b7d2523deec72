/*
 * Shared position checker accepting yaw from -10 to 10 inclusive, with the default pitch and roll
 * ranges.
 */
package app.ui;

public final class LevelPositionChecker extends PositionChecker {
    public static final LevelPositionChecker INSTANCE = new LevelPositionChecker();

    public LevelPositionChecker() {
        super(new FloatRange(-10.0f, 10.0f));
    }
}
