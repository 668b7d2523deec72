/*
 * Turns a list state into a copy that carries the captured item's operation type as its mode.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultModeItemLambdaTwo extends LambdaBase implements Function1 {

    public final SceneryModeOperationItem item;

    public DefaultModeItemLambdaTwo(SceneryModeOperationItem sceneryModeOperationItem) {
        super(1);
        this.item = sceneryModeOperationItem;
    }

    @Override
    public final Object invoke(Object superArg) {
        SceneryModeOperationListState sceneryModeOperationListState = (SceneryModeOperationListState) superArg;
        SceneryModeOperationItem sceneryModeOperationItem = this.item;
        SceneryOperationType sceneryOperationType;
        // A missing item or a null operation type both choose LAYOUT; for example, an item typed
        // CROP gives CROP.
        if (sceneryModeOperationItem == null || (sceneryOperationType = sceneryModeOperationItem.operationType) == null) {
            sceneryOperationType = SceneryOperationType.LAYOUT;
        }
        // Only the mode is given here: the list argument is null and the flag 1 is passed to copy,
        // which settles how that null is treated.
        return SceneryModeOperationListState.copy(sceneryModeOperationListState, null, sceneryOperationType, 1);
    }
}
