/*
 * Drops every filter in the track frame state that matches the captured cache key's frame index
 * and path, then returns Unit.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveMatchingFiltersAction extends LambdaBase implements Function0 {
    public final FrameCacheKey invalidation;
    public final TrackFrameState state;

    public RemoveMatchingFiltersAction(FrameCacheKey key, TrackFrameState trackFrameState) {
        super(0);
        this.invalidation = key;
        this.state = trackFrameState;
    }

    @Override
    public final Object invoke() {
        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // over the same list could throw ConcurrentModificationException.
        ArrayList<FrameCacheFilter> matched = new ArrayList<>();
        List<FrameCacheFilter> filters = state.filters;
        FrameCacheKey key = invalidation;
        for (FrameCacheFilter filter : filters) {
            String path = key.path;
            if (filter.matches(key.frameIndex, path)) {
                matched.add(filter);
            }
        }
        state.filters.removeAll(matched);
        return Unit.INSTANCE;
    }
}
