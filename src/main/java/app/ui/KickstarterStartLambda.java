/*
 * Callback that only marks the preview ready when the kickstarter setting is enabled and the
 * preview is not yet ready. Otherwise it refreshes board items when the widget's resolved board
 * mode is 0 or 1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KickstarterStartLambda extends Lambda implements Function1<Object, Unit> {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Unit invoke(Object var1) {
        // Example: with the setting on and isPreviewReady false, the call only sets the flag to
        // true. The next call then reaches the refresh branch.
        if (!(!widget.isPreviewReady && (SmbLiveKickstarterSetting.INSTANCE.isEnabled()))) {
            int mode = widget.resolveBoardMode();
            // Any mode other than 0 or 1 skips the refresh.
            boolean shouldRefresh = mode == 0 || mode == 1;
            if (shouldRefresh) {
                widget.refreshBoardItems(true);
            }

        } else {
            widget.isPreviewReady = true;
        }
        return Unit.INSTANCE;
    }

    public KickstarterStartLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
