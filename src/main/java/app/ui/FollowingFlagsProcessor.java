/*
 * Feed handler of type 1 with the tag following. When processed, it reads three experiment flags
 * and stores them as a FollowingFlags object on the request's config builder.
 */
package app.ui;

public final class FollowingFlagsProcessor implements FeedHandler<RequestContext> {
    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "following";
    }

    @Override
    public final void process(FillContext<RequestContext> fillContext) {
        ConfigBuilder configBuilder = ((RequestContext) fillContext.requestContext).configBuilder;
        boolean isFlagBEnabled = ExperimentConfigs2.isFlagBEnabled();
        boolean isFlagAEnabled = ExperimentConfigs2.isFlagAEnabled();
        boolean isFlagCEnabled = ExperimentConfigs2.isFlagCEnabled();
        // The flags are read in the order B, A, C but passed as A, B, C. This replaces any
        // FollowingFlags already on the builder.
        configBuilder.followingFlags = new FollowingFlags(isFlagAEnabled, isFlagBEnabled, isFlagCEnabled);
    }

    public FollowingFlagsProcessor() {
    }
}
