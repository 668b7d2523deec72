/*
 * Contract that computes a primary and a secondary icon state from a StoryToolBarState.
 */
package app.ui;

public interface IconStateProvider {
    int getIconState(StoryToolBarState storyToolBarState);

    int getSecondaryIconState(StoryToolBarState storyToolBarState);
}
