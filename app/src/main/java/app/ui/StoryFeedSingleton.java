/*
 * Holds one eagerly created shared instance and declares no other members.
 */
package app.ui;

public final class StoryFeedSingleton {
    public static final StoryFeedSingleton INSTANCE = new StoryFeedSingleton();
}
