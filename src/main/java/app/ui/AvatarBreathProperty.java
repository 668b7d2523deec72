package app.ui;

/**
 * Read-only property reference to AlveVexLeftState.avatarBreath. If get receives any other type,
 * the cast throws ClassCastException.
 */
public final class AvatarBreathProperty extends PropertyReference3 {
    public static final AvatarBreathProperty INSTANCE;

    static {
        INSTANCE = new AvatarBreathProperty();
    }

    public AvatarBreathProperty() {
        super(AlveVexLeftState.class, "avatarBreath", "getAvatarBreath()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlveVexLeftState) obj).avatarBreath;
    }
}
