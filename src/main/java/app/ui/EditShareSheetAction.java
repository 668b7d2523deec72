/*
 * Sheet action with an x-mark icon. A click passes the held fragment and
 * SuccessSheetState.INSTANCE to DialogUtils.setFragmentDismissCallback.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditShareSheetAction implements SheetAction {
    public final EditShareSelectFragment fragment;

    @Override
    public final void onClick() {
        String pageId = TuxSheet._pnsPageId;
        DialogUtils.setFragmentDismissCallback(this.fragment, SuccessSheetState.INSTANCE);
    }

    public EditShareSheetAction(EditShareSelectFragment editShareSelectFragment) {
        this.fragment = editShareSelectFragment;
    }

    @Override
    public final int getIconRes() {
        // Raw resource used for the action's icon, read on each call.
        return R.raw.icon_x_mark;
    }
}
