/*
 * A no-argument Kotlin function that returns a fixed key string on every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StoryArchListKeyProvider extends Lambda implements Function0 {
    public static final int INSTANCE = 0;

    static {
        new StoryArchListKeyProvider();
    }

    public StoryArchListKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the same literal each time and keeps no state.
        return "story_arch_list";
    }
}
