/*
 * A one-argument function that takes a RoomCreateInfo and applies its roomEventMessageInfo to the
 * stored widget, returning Unit.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveStickerPreviewCallback extends LambdaBase implements Function1 {
    public final LiveEventStickerPreviewWrapperWidget widget;

    @Override
    public final Object invoke(Object obj) {
        // The cast throws if the argument is not a RoomCreateInfo, and a null argument fails on
        // the field read.
        RoomCreateInfo roomCreateInfo = (RoomCreateInfo) obj;
        this.widget.applyRoomEventMessage(roomCreateInfo.roomEventMessageInfo);
        return Unit.INSTANCE;
    }

    public LiveStickerPreviewCallback(LiveEventStickerPreviewWrapperWidget liveEventStickerPreviewWrapperWidget) {
        super(1);
        this.widget = liveEventStickerPreviewWrapperWidget;
    }
}
