/*
 * Base skylight factory whose defaults are an empty page strategy, an empty users source and the
 * default user display. Subclasses override only the sources they change.
 */
package app.ui;

public abstract class BaseStrategyFactory implements SkylightFactory2 {
    @Override
    public SkylightFeedSource createPageStrategy() {
        return new EmptyPageStrategy();
    }

    @Override
    public SkylightUserDisplay createUserDisplay() {
        return new SkylightUserDisplayDefault();
    }

    @Override
    public SkylightUsersSource createUsersSource() {
        return new EmptySkylightUsersSource();
    }
}
