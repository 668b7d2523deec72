/*
 * Click handler that closes the privilege detail fragment and then hands the page's actionUrl to
 * the action handler service with the fragment's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeItemDetailFragment;

public final class PrivilegeCloseClickListener implements View.OnClickListener {
    public final AbsPrivilegeItemDetailFragment fragment;

    public PrivilegeCloseClickListener(AbsPrivilegeItemDetailFragment absPrivilegeItemDetailFragment) {
        this.fragment = absPrivilegeItemDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Closing happens before the URL is read and dispatched, so the close has already run even
        // if handling the URL fails.
        this.fragment.close(1);
        IActionHandlerService actionHandlerService = ServiceLocator26.getService(IActionHandlerService.class);
        Context context = this.fragment.getContext();
        String str = null;
        PrivilegeItemState params = this.fragment.getParams();
        // With null params, null is passed to handle as the URL.
        if (params != null) {
            str = params.actionUrl;
        }
        actionHandlerService.handle(context, str);
    }
}
