/*
 * Singleton accessor for FYPFollowingSuggestState.showState, same name and descriptor as the
 * FollowingSuggestState one but bound to a different owner class, so receivers are not
 * interchangeable.
 */
package app.ui;

public final class FypFollowingSuggestShowStateProperty extends _18oh {
    public static final FypFollowingSuggestShowStateProperty INSTANCE = new FypFollowingSuggestShowStateProperty();
    public FypFollowingSuggestShowStateProperty() {
        super(FYPFollowingSuggestState.class, "showState", "getShowState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((FYPFollowingSuggestState) instance).showState;
    }
}
