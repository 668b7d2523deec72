/*
 * Abstract base implementing StoryStateKey that adds no members of its own.
 */
package app.ui;

public abstract class StoryRevealEntryBase implements StoryStateKey {
}
