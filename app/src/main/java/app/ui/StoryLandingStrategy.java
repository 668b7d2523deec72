/*
 * Holds a singleton and a Keva repository that is opened once under a fixed name during class
 * initialization.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class StoryLandingStrategy {
    public static final StoryLandingStrategy INSTANCE = new StoryLandingStrategy();
    public static final Keva repo = Keva.getRepo("story_lightening_separate_landing_strategy");
}
