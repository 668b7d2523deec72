/*
 * Holds a shared singleton and a four-entry array of modes 0 through 3.
 */
package app.ui;

public final class SceneDefaults {
    public static final int[] MODES = new int[]{0, 1, 2, 3};
    public static final SceneDefaults INSTANCE = new SceneDefaults();
}
