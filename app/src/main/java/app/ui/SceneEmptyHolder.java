/*
 * A final class with no state or behaviour beyond its public no-argument constructor.
 */
package app.ui;

public final class SceneEmptyHolder {
    public SceneEmptyHolder() {
        super();
    }
}
