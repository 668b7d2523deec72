/*
 * Singleton property reference that reads the primitive withAnimationToQuestion flag of a
 * MessageRepoState and returns it boxed as a Boolean.
 */
package app.ui;

public final class CommerceWithAnimationProperty extends PropertyReference {
    public static final CommerceWithAnimationProperty INSTANCE = new CommerceWithAnimationProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((MessageRepoState) obj).withAnimationToQuestion);
    }

    public CommerceWithAnimationProperty() {
        super(MessageRepoState.class, "withAnimationToQuestion", "getWithAnimationToQuestion()Z", 0);
    }
}
