package app.ui;

/**
 * Supplies three assem types: the feed source, the preload source and the prefetch source.
 */
public interface FeedDataSourceProvider {
    public AssemType<? extends AssemHost> getFeedSource();

    public AssemType<? extends AssemHost> getPreloadSource();

    public AssemType<? extends AssemHost> getPrefetchSource();
}
