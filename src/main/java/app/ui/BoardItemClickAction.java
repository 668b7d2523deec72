/*
 * A one-argument click callback bound to a board display view and one board item. Invoking it
 * ignores the int argument and posts the item to the owner's data channel under the
 * ClickDecorationItemEvent key.
 */
package app.ui;

import com.bytedance.android.live.ClickDecorationItemEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemClickAction extends LambdaBase implements Function1 {
    public final BoardDisplayView owner;
    public final BoardItem item;

    @Override
    public final Object invoke(Object p0) {
        ((Number)p0).intValue();
        DataChannel dataChannel = this.owner.getDataChannel();
        // With no data channel the click is dropped silently, and Unit is still returned.
        if(dataChannel != null) {
            dataChannel.put(ClickDecorationItemEvent.class, this.item);
        }

        return Unit.INSTANCE;
    }

    public BoardItemClickAction(BoardDisplayView owner, BoardItem item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }
}
