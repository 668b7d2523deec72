package app.ui;

/**
 * Read-only property reference to AlveVexLeftState.avatarResIds. If get receives any other type,
 * the cast throws ClassCastException.
 */
public final class AvatarResIdsProperty extends PropertyReference3 {
    public static final AvatarResIdsProperty INSTANCE;

    static {
        INSTANCE = new AvatarResIdsProperty();
    }

    public AvatarResIdsProperty() {
        super(AlveVexLeftState.class, "avatarResIds", "getAvatarResIds()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlveVexLeftState) obj).avatarResIds;
    }
}
