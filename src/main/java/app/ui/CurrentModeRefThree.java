/*
 * Singleton reference to the currentMode property of SceneryModeOperationListState, named with its
 * getter signature. get casts its argument to that state type before reading the field.
 */
package app.ui;

public final class CurrentModeRefThree extends PropertyRef {

    public static final CurrentModeRefThree INSTANCE = new CurrentModeRefThree();

    public CurrentModeRefThree() {
        super(SceneryModeOperationListState.class, "currentMode", "getCurrentMode()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/scenery/operationbtm/data/SceneryModeOperationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SceneryModeOperationListState) obj).currentMode;
    }
}
