package app.ui;

public final class PreshownConfigAccessor extends PropertyRefBase {
    public static final PreshownConfigAccessor INSTANCE;

    static {
        INSTANCE = new PreshownConfigAccessor();
    }

    public PreshownConfigAccessor() {
        super(MessageListFooterState.class, "preshownConfig",
                "getPreshownConfig()Lcom/ss/android/ugc/aweme/im/strategy/businessconfig/PreshownStickerSceneConfig;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument of another type fails with ClassCastException.
        return ((MessageListFooterState) obj).preshownConfig;
    }
}
