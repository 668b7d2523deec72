/*
 * A shared singleton property reference to the currentMode field of SceneryModeOperationListState.
 * get casts its argument, so passing any other type throws ClassCastException.
 */
package app.ui;

public final class CurrentModeRefOne extends PropertyRef {

    public static final CurrentModeRefOne INSTANCE = new CurrentModeRefOne();

    public CurrentModeRefOne() {
        super(SceneryModeOperationListState.class, "currentMode", "getCurrentMode()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/scenery/operationbtm/data/SceneryModeOperationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SceneryModeOperationListState) obj).currentMode;
    }
}
