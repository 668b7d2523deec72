/*
 * Singleton property reference for the mentionPeople field of EventQueryOwnerB; get casts the
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class MentionPeopleAltProperty extends PropertyReferenceBase {
    public static final MentionPeopleAltProperty INSTANCE = new MentionPeopleAltProperty();

    public MentionPeopleAltProperty() {
        super(EventQueryOwnerB.class, "mentionPeople", "getMentionPeople()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((EventQueryOwnerB) $receiver).mentionPeople;
    }
}
