/*
 * Stores the item count of the captured ChatListData in ConvLoadState.convListSize, then refreshes
 * the shared state with false; the size is read when invoked, not when constructed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConvListSizeUpdateTask extends Lambda implements Function0<Unit> {

    private final ChatListData sourceData;

    public ConvListSizeUpdateTask(ChatListData source) {
        super(0);
        this.sourceData = source;
    }

    public final Unit invoke() {
        ConvLoadState.convListSize = this.sourceData.items.size();
        ConvLoadState.instance.refresh(false);
        return Unit.INSTANCE;
    }
}
