/*
 * On a click, hands the feed post's action URL to the action handler service when the source model
 * has one that passes hasText, using the anchor view's Context, and then closes the sheet with
 * close(1). The clicked view itself is ignored, and the sheet is closed even when no URL was
 * handled.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.NewSubSpaceFeedSheetDialogFragment;

public final class FeedSheetActionClickListener implements View.OnClickListener {
    public final NewSubSpaceFeedSheetDialogFragment fragment;
    public final View anchorView;

    public FeedSheetActionClickListener(NewSubSpaceFeedSheetDialogFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View clickedView) {
        SpaceFeedPostInfo info = this.fragment.getSourceModel();
        if (info != null) {
            String actionUrl = info.actionUrl;
            // When the model is null or its URL fails hasText, no handler call is made but the
            // close below still runs.
            if (actionUrl != null && LiveUtilsKt.hasText(actionUrl)) {
                IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);
                Context context = this.anchorView.getContext();
                // The source model is fetched again here; a null result or null URL is replaced by
                // an empty string before handle.
                SpaceFeedPostInfo currentInfo = this.fragment.getSourceModel();
                String url = currentInfo != null ? currentInfo.actionUrl : null;
                if (url == null) {
                    url = "";
                }
                service.handle(context, url);
            }
        }
        // Reached on every path, so each click ends by closing the sheet.
        this.fragment.close(1);
    }
}
