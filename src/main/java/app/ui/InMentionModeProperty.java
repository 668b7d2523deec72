/*
 * Singleton property reference for the inMentionMode field of EventQueryOwnerB; get casts the
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class InMentionModeProperty extends PropertyReferenceBase {
    public static final InMentionModeProperty INSTANCE = new InMentionModeProperty();

    public InMentionModeProperty() {
        super(EventQueryOwnerB.class, "inMentionMode", "getInMentionMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((EventQueryOwnerB) $receiver).inMentionMode;
    }
}
