/*
 * Singleton property reference for the inMentionMode field of ComponentUtils; get casts the
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class InMentionModeStateProperty extends PropertyReferenceBase {
    public static final InMentionModeStateProperty INSTANCE = new InMentionModeStateProperty();

    public InMentionModeStateProperty() {
        super(ComponentUtils.class, "inMentionMode", "getInMentionMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((ComponentUtils) $receiver).inMentionMode;
    }
}
