package app.ui;

public final class PreshownConfigAccessorB extends PropertyRefBase {
    public static final PreshownConfigAccessorB INSTANCE;

    static {
        INSTANCE = new PreshownConfigAccessorB();
    }

    public PreshownConfigAccessorB() {
        super(MessageListFooterState.class, "preshownConfig",
                "getPreshownConfig()Lcom/ss/android/ugc/aweme/im/strategy/businessconfig/PreshownStickerSceneConfig;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument of another type fails with ClassCastException.
        return ((MessageListFooterState) obj).preshownConfig;
    }
}
