package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class SubscribeRoomClickListener implements View.OnClickListener {
    public final TuxButton holder;
    public final long roomId;

    public SubscribeRoomClickListener(TuxButton holder, long joinUnitId) {
        this.holder = holder;
        this.roomId = joinUnitId;
    }

    @Override
    public final void onClick(View view) {
        Object service = ServiceLocator26.getService(IActionHandlerService.class);
        // The context comes from the held button, not from the clicked view, which is ignored.
        Context context = this.holder.getContext();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("sslocal://live?room_id=");
        sb.append(this.roomId);
        sb.append("&enter_from_merge=sub_privilege_page");
        sb.append("&enter_method=subscribe_btn");
        ((IActionHandlerService) service).handle(context, StringBuilderUtils.buildString(sb));
    }
}
