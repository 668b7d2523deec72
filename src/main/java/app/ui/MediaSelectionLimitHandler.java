/*
 * Selection interceptor for the media chooser. canIntercept decides when to step in, using the
 * adapter's selectable check and single mode. onIntercepted reports duration errors, shows a toast
 * whose text depends on why the item is refused, and, unless callbacks are disabled for the
 * source, sends limit reasons through the adapter's selection manager.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaSelectionLimitHandler extends BaseInterceptor {
    public final MvImageChooseAdapter controller;

    public MediaSelectionLimitHandler(MvImageChooseAdapter mvImageChooseAdapter) {
        this.controller = mvImageChooseAdapter;
    }

    @Override
    public final boolean canIntercept(MediaSource3 strategyKey, TikTokMediaModel tikTokMediaModel) {
        // True if the item is selectable or the adapter is in single mode. Only an unselectable
        // item outside single mode is left alone.
        return this.controller.checkSelectable(tikTokMediaModel) || this.controller.isSingleMode();
    }

    @Override
    public final void onIntercepted(Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 strategyKey) {
        // A duration error is reported whatever the source, even when the toast and callbacks are
        // disabled.
        if (tikTokMediaModel.isDurationError()) {
            MediaReportHelper.reportMedia(tikTokMediaModel, false);
        }
        if (!ChooseCallbackChecker.isCallbackDisabled(strategyKey)) {
            String toastText = this.controller.emptyText;
            // disabledMessage is used only for an unselectable item in single mode. For every
            // other intercepted item, emptyText is shown.
            if (!this.controller.checkSelectable(tikTokMediaModel) && this.controller.isSingleMode()) {
                toastText = this.controller.disabledMessage;
            }
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(toastText);
            builder.isTuxToastLegacy(true);
            ToastHelper7.showToast(this.controller.context, 3075, builder);
            // A limited media type sends "content_limit". This check is separate from the type-64
            // check below, so one type can trigger both notifications.
            if (MvTemplateUtils.isLimitedType(this.controller.mediaType)) {
                ChoosePhotoCallback callback = this.controller.selectionManager;
                if (callback != null) {
                    callback.notifyLimit("content_limit");
                }
            }
            // mediaType 64 sends "ame_select_limit" through the same selection manager. Nothing is
            // sent when the manager is null.
            if (this.controller.mediaType == 64) {
                ChoosePhotoCallback callback2 = this.controller.selectionManager;
                if (callback2 != null) {
                    callback2.notifyLimit("ame_select_limit");
                }
            }
        }
    }
}
