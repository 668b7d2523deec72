package app.ui;

/** The model that a story's avatar and presenter are built from. */
public interface StoryInput {
}
