/*
 * Maps a list state to a copy whose mode comes from the captured item.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultModeItemLambda extends LambdaBase implements Function1 {

    public final SceneryModeOperationItem item;

    public DefaultModeItemLambda(SceneryModeOperationItem sceneryModeOperationItem) {
        super(1);
        this.item = sceneryModeOperationItem;
    }

    @Override
    public final Object invoke(Object superArg) {
        SceneryModeOperationListState sceneryModeOperationListState = (SceneryModeOperationListState) superArg;
        SceneryModeOperationItem sceneryModeOperationItem = this.item;
        SceneryOperationType sceneryOperationType;
        // Falls back to LAYOUT when the item is null or has no operation type, so a CROP item
        // gives CROP and a null item gives LAYOUT.
        if (sceneryModeOperationItem == null || (sceneryOperationType = sceneryModeOperationItem.operationType) == null) {
            sceneryOperationType = SceneryOperationType.LAYOUT;
        }
        // Only the mode is supplied: the list slot is null and the flag 1 goes to copy, which
        // decides how that slot is filled.
        return SceneryModeOperationListState.copy(sceneryModeOperationListState, null, sceneryOperationType, 1);
    }
}
