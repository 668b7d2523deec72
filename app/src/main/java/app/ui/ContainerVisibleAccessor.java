package app.ui;

/**
 * Reads the same containerVisible field as ContainerVisibleProperty and returns a boxed boolean.
 */
public final class ContainerVisibleAccessor extends PropertyReference {
    public static final ContainerVisibleAccessor INSTANCE = new ContainerVisibleAccessor();

    public ContainerVisibleAccessor() {
        super(FeedRightBottomEntranceState.class, "containerVisible", "getContainerVisible()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).containerVisible;
    }
}
