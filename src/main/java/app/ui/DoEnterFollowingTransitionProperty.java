/*
 * Singleton property reference exposing FeedSkylightListState's
 * doEnterFollowingInnerSkylightTransitionEvent. get reads the field directly, with no getter call.
 */
package app.ui;

public final class DoEnterFollowingTransitionProperty extends PropertyReference3 {
    public static final DoEnterFollowingTransitionProperty INSTANCE = new DoEnterFollowingTransitionProperty();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightListState) obj).doEnterFollowingInnerSkylightTransitionEvent;
    }

    public DoEnterFollowingTransitionProperty() {
        // Passes owner class, property name and JVM getter signature to the reference base; the
        // signature says the value is an AssemEvent.
        super(FeedSkylightListState.class, "doEnterFollowingInnerSkylightTransitionEvent", "getDoEnterFollowingInnerSkylightTransitionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
