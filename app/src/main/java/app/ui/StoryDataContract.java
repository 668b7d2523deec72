package app.ui;

/**
 * Marker interface for story data.
 */
public interface StoryDataContract {}
