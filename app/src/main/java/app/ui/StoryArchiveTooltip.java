/*
 * Stateless singleton that ShowStoryArchiveTooltipAction binds its function reference to.
 */
package app.ui;

public final class StoryArchiveTooltip {
        public static final StoryArchiveTooltip INSTANCE = new StoryArchiveTooltip();
    }
