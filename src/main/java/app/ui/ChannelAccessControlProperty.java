/*
 * Property reference for the channelAccessControl field of BulletinProfileState. The constructor
 * passes the owner class, name and getter signature, and get reads the field directly.
 */
package app.ui;

public final class ChannelAccessControlProperty extends PropertyReference3 {
    public static final ChannelAccessControlProperty INSTANCE = new ChannelAccessControlProperty();

    public ChannelAccessControlProperty() {
        super(BulletinProfileState.class, "channelAccessControl", "getChannelAccessControl()Lcom/ss/android/ugc/aweme/notice/repo/list/bean/BulletinChannelAccessControl;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a BulletinProfileState, or the cast throws.
        return ((BulletinProfileState) receiver).channelAccessControl;
    }
}
