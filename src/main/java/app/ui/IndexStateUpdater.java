/*
 * A state reducer that keeps the OneShot index it was built with and, when applied, returns a copy
 * of the given VideoFeedMultiTagState made by copy$default, with that OneShot as the second
 * argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IndexStateUpdater
extends Lambda
implements Function1<VideoFeedMultiTagState, VideoFeedMultiTagState> {
    public final OneShot<Integer> state;

    public IndexStateUpdater(OneShot<Integer> oneShot) {
        super(1);
        this.state = oneShot;
    }

    @Override
    public final VideoFeedMultiTagState invoke(VideoFeedMultiTagState videoFeedMultiTagState) {
        return VideoFeedMultiTagState.copy$default((VideoFeedMultiTagState)videoFeedMultiTagState, null, this.state, null, (int)5);
    }
}
