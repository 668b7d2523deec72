/*
 * Kotlin function-reference wrapper that lets a FanTicketModel's onTicketContentUpdated be passed
 * as a one-argument function. invoke casts its argument to FanTicketRoomNoticeContent, forwards it
 * to the bound receiver model and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.model.FanTicketModel;
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FanTicketContentRefA extends FunctionReferenceBase implements Function1 {
    public FanTicketContentRefA(Object obj) {
        super(1, obj, FanTicketModel.class, "onTicketContentUpdated", "onTicketContentUpdated(Lcom/bytedance/android/livesdk/model/message/FanTicketRoomNoticeContent;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of any other type fails here with a ClassCastException.
        FanTicketRoomNoticeContent fanTicketRoomNoticeContent = (FanTicketRoomNoticeContent) obj;
        ((FanTicketModel) this.receiver).onTicketContentUpdated(fanTicketRoomNoticeContent);
        return Unit.INSTANCE;
    }
}
