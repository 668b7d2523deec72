/*
 * A no-argument function that asks the held assem for its current FeedComponentPriorityData on
 * each invoke, instead of storing a result from an earlier call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;

import kotlin.jvm.functions.Function0;

public final class AssemFnProvider
extends Lambda
implements Function0<FeedComponentPriorityData> {
    public final VideoFeedMultiTagAssem assem;

    public AssemFnProvider(VideoFeedMultiTagAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final FeedComponentPriorityData invoke() {
        return this.assem.getFeedComponentPriorityData();
    }
}
