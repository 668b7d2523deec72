package app.ui;

/**
 * Read-only property reference to AlveVexLeftState.avatarDrawables. If get receives any other
 * type, the cast throws ClassCastException.
 */
public final class AvatarDrawablesProperty extends PropertyReference3 {
    public static final AvatarDrawablesProperty INSTANCE;

    static {
        INSTANCE = new AvatarDrawablesProperty();
    }

    public AvatarDrawablesProperty() {
        super(AlveVexLeftState.class, "avatarDrawables", "getAvatarDrawables()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlveVexLeftState) obj).avatarDrawables;
    }
}
