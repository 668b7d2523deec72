/*
 * Click handler that closes the detail fragment, then passes the page's action URL to the action
 * handler service along with the fragment's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeItemDetailFragment;

public final class PrivilegeCloseClickListener implements View.OnClickListener {
    public final AbsPrivilegeItemDetailFragment fragment;

    public PrivilegeCloseClickListener(AbsPrivilegeItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Closing happens first, so the context and page arguments below are read from the
        // fragment after close(1) has run.
        this.fragment.close(1);
        IActionHandlerService iActionHandlerService = ServiceLocator.getService(IActionHandlerService.class);
        Context context = this.fragment.getContext();
        PrivilegeDetailInfo pageArgs = this.fragment.getPageArgs();
        // When the fragment has no page arguments, a null URL is handed to the handler.
        iActionHandlerService.handle(context, pageArgs != null ? pageArgs.actionUrl : null);
    }
}
