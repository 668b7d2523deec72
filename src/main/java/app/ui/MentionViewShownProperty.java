/*
 * Singleton property reference to MentionState.isMentionViewShow, registered with a boolean getter
 * signature; get returns the value boxed as an Object.
 */
package app.ui;

public final class MentionViewShownProperty extends StatePropertyReference {
    public static final MentionViewShownProperty INSTANCE = new MentionViewShownProperty();

    @Override
    public final Object get(Object obj) {
        return ((MentionState) obj).isMentionViewShow;
    }

    public MentionViewShownProperty() {
        super(MentionState.class, "isMentionViewShow", "isMentionViewShow()Z", 0);
    }
}
