/*
 * A provider of the event type string: each invoke asks ItemParamsProvider for the assem's item
 * params and returns their mEventType field.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function0;

public final class EventTypeProvider
extends Lambda
implements Function0<String> {
    public final VideoFeedMultiTagAssem assem;

    public EventTypeProvider(VideoFeedMultiTagAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final String invoke() {
        VideoFeedMultiTagAssem assem = this.assem;
        // The cast throws if the provided params are not VideoItemParams.
        String string = ((VideoItemParams)ItemParamsProvider.provide(assem)).mEventType;
        return string;
    }
}
