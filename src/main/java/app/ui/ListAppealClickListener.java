/*
 * Click handler for a privilege grid item that opens the appeal page for that item's violation. It
 * appends violation_id and the adapter's enterFrom as query parameters to the configured appeal
 * URL, then hands the resulting link to the action handler service.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.AuditInfo;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ListAppealClickListener implements View.OnClickListener {
    public final PrivilegeGridAdapter holder;
    public final int position;

    public ListAppealClickListener(PrivilegeGridAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String dSALinkUrl = SubscriptionDSAUrl.INSTANCE.getValue().getAppealUrl();
        PrivilegeGridAdapter adapter = this.holder;
        int position = this.position;
        // The position captured when the listener was created indexes the adapter's items as they
        // are at click time.
        AuditInfo auditInfo = ListProtector.get(adapter.items, position).auditInfo;
        // Without audit info the id is empty, which gives a link ending in
        // "&violation_id=&enter_from=" plus the entry source.
        String id = auditInfo != null ? Long.valueOf(auditInfo.violationId).toString() : "";
        IActionHandlerService instance = ServiceLocator26.get(IActionHandlerService.class);
        PrivilegeGridAdapter adapter2 = this.holder;
        instance.handle(adapter2.context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(dSALinkUrl).append("&violation_id=").append(id).append("&enter_from=").append(adapter2.enterFrom)));
    }
}
