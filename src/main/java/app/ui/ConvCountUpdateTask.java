/*
 * Copies the cursor of the captured ChatListData into ConvLoadState.convKey, then calls
 * refresh(false) on the shared ConvLoadState instance; the key is assigned before refresh runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConvCountUpdateTask extends Lambda implements Function0<Unit> {

    public ConvCountUpdateTask(ChatListData sourceData) {
        super(0);
        this.convData = sourceData;
    }

    private final ChatListData convData;

    public final Unit invoke() {
        ConvLoadState.convKey = this.convData.cursor;
        ConvLoadState.instance.refresh(false);
        return Unit.INSTANCE;
    }
}
