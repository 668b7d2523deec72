/*
 * Singleton property reference to InputMentionPanelStates.initialList. get returns the list field
 * of the cast receiver without copying it.
 */
package app.ui;

public final class MentionInitialListProperty extends PropertyReference {

    public static final MentionInitialListProperty INSTANCE;

    public MentionInitialListProperty() {
        super(InputMentionPanelStates.class, "initialList", "getInitialList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InputMentionPanelStates) obj).initialList;
    }

    static {
        MentionInitialListProperty property = new MentionInitialListProperty();
        INSTANCE = property;
    }
}
