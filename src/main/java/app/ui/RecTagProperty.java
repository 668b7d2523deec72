/*
 * Singleton accessor for AvoidUpvoteState.isRecTag, which despite the is- prefix is an AssemEvent
 * per its descriptor; get returns that field.
 */
package app.ui;

public final class RecTagProperty extends _18oh {
    public static final RecTagProperty INSTANCE = new RecTagProperty();
    public RecTagProperty() {
        super(AvoidUpvoteState.class, "isRecTag", "isRecTag()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((AvoidUpvoteState) instance).isRecTag;
    }
}
