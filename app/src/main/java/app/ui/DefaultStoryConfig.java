/*
 * Holder of one shared instance, reached through INSTANCE, with no other state.
 */
package app.ui;

public final class DefaultStoryConfig {
    public static final DefaultStoryConfig INSTANCE = new DefaultStoryConfig();
}
