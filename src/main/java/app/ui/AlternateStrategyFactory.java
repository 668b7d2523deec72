/*
 * Factory variant that pairs a no-op feed source with the default users source and keeps the base
 * user display.
 */
package app.ui;

public final class AlternateStrategyFactory extends BaseStrategyFactory {
    @Override
    public final SkylightFeedSource createPageStrategy() {
        return new NoOpFeedSource();
    }

    @Override
    public final SkylightUsersSource createUsersSource() {
        return new DefaultSkylightUsersSource();
    }
}
