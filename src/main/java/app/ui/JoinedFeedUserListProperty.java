/*
 * Exposes the joinedFeedUserList of a VibeFeedConsumeState as a property reference, with a static
 * INSTANCE for shared use.
 */
package app.ui;

/**
 * Property reference for
 * [VibeFeedConsumeState.joinedFeedUserList].
 */
public final class JoinedFeedUserListProperty extends PropertyReference {

    public static final JoinedFeedUserListProperty INSTANCE = new JoinedFeedUserListProperty();

    public JoinedFeedUserListProperty() {
        // Passes the owner class, the property name and a getter descriptor returning
        // java.util.List to the PropertyReference base.
        super(VibeFeedConsumeState.class,
                "joinedFeedUserList", "getJoinedFeedUserList()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((VibeFeedConsumeState) receiver).joinedFeedUserList;
    }
}
