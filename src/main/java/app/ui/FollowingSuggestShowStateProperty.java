/*
 * Singleton accessor for FollowingSuggestState.showState, declared with an AssemEvent getter; get
 * casts the receiver to FollowingSuggestState and returns the field.
 */
package app.ui;

public final class FollowingSuggestShowStateProperty extends _18oh {
    public static final FollowingSuggestShowStateProperty INSTANCE = new FollowingSuggestShowStateProperty();
    public FollowingSuggestShowStateProperty() {
        super(FollowingSuggestState.class, "showState", "getShowState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((FollowingSuggestState) instance).showState;
    }
}
