/*
 * Counts successful comment requests and how many have passed since the last response that
 * contained ads. toMap exports both counts under the keys query_times and
 * query_times_since_last_ad. getDependency returns the scene object passed to the constructor. The
 * display value is stored separately and is only set and read through the counter interface.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class CommentAdCounter implements CommentCounterState, DependencyProvider {
    public int lastDisplay;
    public final CommentScene scene;
    public int queryTimes;
    public int queryTimesSinceLastAd;

    public CommentAdCounter(CommentSceneImpl scene) {
        this.scene = scene;
    }

    @Override
    public final Object getDependency() {
        return this.scene;
    }

    @Override
    public final Map<String, Object> toMap() {
        Pair[] pairs = new Pair[]{new Pair("query_times", this.queryTimes), new Pair("query_times_since_last_ad", this.queryTimesSinceLastAd)};
        return MapUtilsKt.mapOfPairs(pairs);
    }

    @Override
    public final void onCommentRequestSucceeded(boolean isAdContent, boolean containAds) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("onCommentRequestSucceeded: scene is ").append(this.scene.getScene())
                .append(", isAdContent: ").append(isAdContent).append(", containAds: ").append(containAds));
        // A response flagged as ad content leaves both counters unchanged.
        if (isAdContent) {
            return;
        }
        ++this.queryTimes;
        // Example: after three ad-free responses both counters are 3. A response with ads then
        // sets queryTimes to 4 and resets queryTimesSinceLastAd to 0.
        if (containAds) {
            this.queryTimesSinceLastAd = 0;
        } else {
            ++this.queryTimesSinceLastAd;
        }
    }

    @Override
    public final void setLastDisplay(int lastDisplay) {
        this.lastDisplay = lastDisplay;
    }

    @Override
    public final int getLastDisplay() {
        return this.lastDisplay;
    }

    @Override
    public final void initialize() {
    }
}
