package app.ui;

/**
 * Reads the ProfileState3.secUid string field; the getter returns String.
 */
public final class SecUidProperty extends PropertyReference {

    public static final SecUidProperty INSTANCE = new SecUidProperty();

    public SecUidProperty() {
        super(ProfileState3.class, "secUid", "getSecUid()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).secUid;
    }
}
