/*
 * Property reference for the bulletinChannelType field of BulletinProfileState. The constructor
 * passes the owner class, name and getter signature, and get reads the field directly.
 */
package app.ui;

public final class BulletinChannelTypeProperty extends PropertyReference3 {
    public static final BulletinChannelTypeProperty INSTANCE = new BulletinChannelTypeProperty();

    public BulletinChannelTypeProperty() {
        super(BulletinProfileState.class, "bulletinChannelType", "getBulletinChannelType()Lcom/ss/android/ugc/aweme/inbox/bulletin/data/enums/BulletinChannelType;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a BulletinProfileState, or the cast throws.
        return ((BulletinProfileState) receiver).bulletinChannelType;
    }
}
