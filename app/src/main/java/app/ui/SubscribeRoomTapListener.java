package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class SubscribeRoomTapListener implements View.OnClickListener {
    public final long roomId;
    public final TuxButton holder;

    public SubscribeRoomTapListener(TuxButton button, long roomId) {
        this.holder = button;
        this.roomId = roomId;
    }

    @Override
    public final void onClick(View view) {
        Object service = ServiceLocator26.getService(IActionHandlerService.class);
        // The clicked view argument is unused; only holder supplies the context.
        android.content.Context context = holder.getContext();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("sslocal://live?room_id=");
        sb.append(roomId);
        sb.append("&enter_from_merge=sub_privilege_page");
        sb.append("&enter_method=subscribe_btn");
        ((IActionHandlerService) service).handle(context, StringBuilderUtils.buildString(sb));
    }
}
