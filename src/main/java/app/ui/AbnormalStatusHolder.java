/*
 * View holder that shows or hides a status text based on a feed's abnormal status. The text is
 * visible only when the custom content's abnormal info reports NO_RESULT. Missing custom content,
 * missing abnormal info or any other status sets it to GONE, so a recycled holder does not keep an
 * earlier visible state.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.tiktok.lite.R;

public final class AbnormalStatusHolder extends BaseAbnormalStatusHolder {

    public final TuxTextView statusView;

    public AbnormalStatusHolder(View containerView) {
        super(containerView);
        statusView = containerView.findViewById(R.id.opy);
    }

    @Override
    public final void bindAbnormalStatus(SearchMixFeed feed) {
        CustomContent content = feed.getCustomContent();
        AbnormalInfo abnormalInfo;
        PanelErrorType errorType = content != null && (abnormalInfo = content.getAbnormalInfo()) != null ?
                abnormalInfo.getAbnormalStatus() : null;
        if (errorType == PanelErrorType.NO_RESULT) {
            ViewUtils5.setVisibilityFlag(statusView, View.VISIBLE);
        } else {
            ViewUtils5.setVisibilityFlag(statusView, View.GONE);
        }
    }
}
