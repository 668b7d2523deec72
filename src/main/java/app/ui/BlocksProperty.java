package app.ui;

/** Property reference to the blocks of a {@link SkylightPanel}. */
public final class BlocksProperty extends PropertyReferenceBase {
    public static final BlocksProperty INSTANCE = new BlocksProperty();

    public BlocksProperty() {
        super(SkylightPanel.class, "blocks", "getBlocks()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Unchecked cast, so a non-SkylightPanel argument throws ClassCastException.
        return ((SkylightPanel) obj).blocks;
    }
}
