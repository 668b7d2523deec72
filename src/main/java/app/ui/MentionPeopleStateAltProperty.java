/*
 * Singleton property reference for the mentionPeople field of ComponentUtils; get casts the
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class MentionPeopleStateAltProperty extends PropertyReferenceBase {
    public static final MentionPeopleStateAltProperty INSTANCE = new MentionPeopleStateAltProperty();

    public MentionPeopleStateAltProperty() {
        super(ComponentUtils.class, "mentionPeople", "getMentionPeople()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((ComponentUtils) $receiver).mentionPeople;
    }
}
