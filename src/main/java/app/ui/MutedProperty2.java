package app.ui;

/**
 * Reads ChatDetailState.muted and boxes it for get.
 */
public final class MutedProperty2 extends PropertyReference {
    public static final MutedProperty2 INSTANCE = new MutedProperty2();

    public MutedProperty2() {
        super(ChatDetailState.class, "muted", "getMuted()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ChatDetailState) obj).muted);
    }
}
