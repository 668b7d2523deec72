/*
 * Binds selectDonationSticker on DonationStickerWrapperWidget as a one-argument Kotlin function
 * that forwards the RoomDecoration it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget;
import com.bytedance.android.livesdk.model.RoomDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DonationStickerSelectReference extends FunctionReferenceBase implements Function1<RoomDecoration, Unit> {
    /**
     * The receiver is typed Object and is cast on each invoke, so a receiver that is not a widget
     * fails only then, with ClassCastException.
     */
    public DonationStickerSelectReference(Object obj) {
        super(1, obj, DonationStickerWrapperWidget.class, "selectDonationSticker", "selectDonationSticker(Lcom/bytedance/android/livesdk/model/RoomDecoration;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RoomDecoration roomDecoration) {
        ((DonationStickerWrapperWidget) this.receiver).selectDonationSticker(roomDecoration);
        return Unit.INSTANCE;
    }
}
