/*
 * Property reference to the int field maxLimitCount of LiveBoardsPageState. get returns that field
 * autoboxed as an Integer for the state object passed in.
 */
package app.ui;

public final class MaxLimitCountProperty extends PropertyReference {

    public static final MaxLimitCountProperty instance = new MaxLimitCountProperty();

    @Override
    public final Object get(Object obj) {
        LiveBoardsPageState state = (LiveBoardsPageState)obj;
        return state.maxLimitCount;
    }

    public MaxLimitCountProperty() {
        super(LiveBoardsPageState.class, "maxLimitCount", "getMaxLimitCount()I", 0);
    }
}
