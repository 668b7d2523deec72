/*
 * Singleton property reference to MentionState.isMentionListVisible, registered with a boolean
 * getter signature; get returns the value boxed as an Object.
 */
package app.ui;

public final class MentionListVisibleProperty extends StatePropertyReference {
    public static final MentionListVisibleProperty INSTANCE = new MentionListVisibleProperty();

    @Override
    public final Object get(Object obj) {
        return ((MentionState) obj).isMentionListVisible;
    }

    public MentionListVisibleProperty() {
        super(MentionState.class, "isMentionListVisible", "isMentionListVisible()Z", 0);
    }
}
