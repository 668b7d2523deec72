package app.ui;

/** Property reference to the background color pair of a {@link SkylightPanel}. */
public final class BgColorPairProperty extends PropertyReferenceBase {
    /**
     * Shared instance; it holds no per-call state.
     */
    public static final BgColorPairProperty INSTANCE = new BgColorPairProperty();

    public BgColorPairProperty() {
        super(SkylightPanel.class, "bgColorPair", "getBgColorPair()Lkotlin/Pair;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Unchecked cast, so a non-SkylightPanel argument throws ClassCastException.
        return ((SkylightPanel) obj).bgColorPair;
    }
}
