/*
 * Stateless action that dismisses the LiveDialog handed to it; INSTANCE is shared, so it holds no
 * per-dialog state.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * dismiss 方法封装为接口供外部调用
 *
 */
public final class SheetDismissAction implements DialogAction4 {
    public static final SheetDismissAction INSTANCE = new SheetDismissAction();

    @Override
    public void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
