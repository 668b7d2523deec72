/*
 * Declares a final class with no members; MusicStoryGuide creates one as its logger.
 */
package app.ui;

public final class StoryGuideLogger {
}
