/*
 * Property reference naming the mentionQueryEvent field of CircleState; get casts any object
 * passed to CircleState, so other types throw ClassCastException.
 */
package app.ui;

public final class MentionQueryEventProperty extends StatePropertyRef {
    public static final MentionQueryEventProperty INSTANCE = new MentionQueryEventProperty();

    public MentionQueryEventProperty() {
        super(CircleState.class, "mentionQueryEvent", "getMentionQueryEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CircleState) obj).mentionQueryEvent;
    }
}
