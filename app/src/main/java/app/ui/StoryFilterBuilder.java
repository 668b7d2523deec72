/*
 * Builder type for StoryFilter; build() returns a new, empty StoryFilter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StoryFilterBuilder extends Message.Builder<StoryFilter, StoryFilterBuilder> {

    @Override
    public StoryFilter build() {
        return new StoryFilter();
    }
}
