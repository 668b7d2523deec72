/*
 * Holds one eagerly created shared instance in INSTANCE and no other state.
 */
package app.ui;

public final class StoryHolder {
    public static final StoryHolder INSTANCE = new StoryHolder();
}
