/*
 * Holds a singleton instance and a shared Integer array of 1, 2, 3.
 */
package app.ui;

public final class DefaultSceneHolder {
    public static final DefaultSceneHolder INSTANCE = new DefaultSceneHolder();
    public static final Integer[] scenes = {1, 2, 3};
}
