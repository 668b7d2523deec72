/*
 * Singleton property reference for the mentionPeople field of ComponentUtils; get casts the
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class MentionPeopleStateProperty extends PropertyReferenceBase {
    public static final MentionPeopleStateProperty INSTANCE = new MentionPeopleStateProperty();

    public MentionPeopleStateProperty() {
        super(ComponentUtils.class, "mentionPeople", "getMentionPeople()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((ComponentUtils) $receiver).mentionPeople;
    }
}
