/*
 * Provides one shared MatchScene instance that adds no behavior of its own.
 */
package app.ui;

public final class NoneScene extends MatchScene {
    public static final NoneScene INSTANCE = new NoneScene();
}
