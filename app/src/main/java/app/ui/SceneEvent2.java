/*
 * Immutable named event with any payload, such as the play list sent by StrategySceneSetter.
 */
package app.ui;

public final class SceneEvent2 {
    public final String name;
    public final Object payload;

    public SceneEvent2(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
