/*
 * Contract for story states that expose a string key; StoryStateBase returns its key.
 */
package app.ui;

public interface StoryStateKey {
    String getString();
}
