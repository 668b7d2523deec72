/*
 * Shared INSTANCE that selects currentMode from a SceneryModeOperationListState by reference. A
 * non-state argument to get fails its cast with ClassCastException.
 */
package app.ui;

public final class CurrentModeRefTwo extends PropertyRef {

    public static final CurrentModeRefTwo INSTANCE = new CurrentModeRefTwo();

    public CurrentModeRefTwo() {
        super(SceneryModeOperationListState.class, "currentMode", "getCurrentMode()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/scenery/operationbtm/data/SceneryModeOperationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SceneryModeOperationListState) obj).currentMode;
    }
}
