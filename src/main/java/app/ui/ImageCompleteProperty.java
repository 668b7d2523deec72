/*
 * Singleton property reference that reads imageComplete, an AssemEvent according to the
 * descriptor, from MessageRepoState2.
 */
package app.ui;

public final class ImageCompleteProperty extends StatePropertyReference {
    public static final ImageCompleteProperty INSTANCE;

    public ImageCompleteProperty() {
        super(MessageRepoState2.class, "imageComplete", "getImageComplete()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Passing a non-MessageRepoState2 object throws ClassCastException at this cast.
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.imageComplete;
    }

    static {
        ImageCompleteProperty instance = new ImageCompleteProperty();
        INSTANCE = instance;
    }
}
