package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that returns the shared ExploreTopicFeedApi.INSTANCE on every call; no
 * new object is created.
 */
public final class ExploreTopicRepositoryFactory extends Lambda implements Function0<ExploreTopicFeedApi> {
    public ExploreTopicRepositoryFactory() {
        super(0);
    }

    @Override
    public ExploreTopicFeedApi invoke() {
        return ExploreTopicFeedApi.INSTANCE;
    }
}
