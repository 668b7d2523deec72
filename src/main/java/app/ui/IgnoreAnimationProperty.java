/*
 * Singleton property reference that returns the ignoreAnimationWhenUpdateMessages field of a
 * MessageRepoState2 as stored, with no copy and no null check.
 */
package app.ui;

public final class IgnoreAnimationProperty extends PropertyReference {
    public static final IgnoreAnimationProperty INSTANCE = new IgnoreAnimationProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState2) obj).ignoreAnimationWhenUpdateMessages;
    }

    public IgnoreAnimationProperty() {
        super(MessageRepoState2.class, "ignoreAnimationWhenUpdateMessages", "getIgnoreAnimationWhenUpdateMessages()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
