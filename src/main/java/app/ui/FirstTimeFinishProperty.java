/*
 * Exposes the firstTimeFinish value of a VibeFeedConsumeState as a property reference with a
 * shared static INSTANCE.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.firstTimeFinish].
 */
public final class FirstTimeFinishProperty extends PropertyReference {

    public static final FirstTimeFinishProperty INSTANCE = new FirstTimeFinishProperty();

    public FirstTimeFinishProperty() {
        super(VibeFeedConsumeState.class, "firstTimeFinish", "getFirstTimeFinish()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The field has type Boolean, so it is returned as stored, with no boxing step.
        return ((VibeFeedConsumeState) receiver).firstTimeFinish;
    }
}
