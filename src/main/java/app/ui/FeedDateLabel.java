/*
 * Inflates the date label layout for a post and adds it to the model's content container when one
 * exists. It then shows the label and fills it with the post's creation time, formatted by
 * RelativeTime.formatFuture.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

@FeedComponent
public final class FeedDateLabel {
    public FeedDateLabel(PostModeModel model) {
        Long createTime = null;
        View root = ViewInflater.inflate(model.getContext(), R.layout.ee6, null, false);
        ViewGroup container = model.getContentContainer();
        if (container != null) {
            container.addView(root);
        }
        TuxTextView date = (TuxTextView) root.findViewById(R.id.qx4);
        if (date != null) {
            ViewUtils5.setVisibility(date, 0);
            Aweme aweme = model.aweme;
            if (aweme != null) {
                createTime = aweme.getCreateTime();
            }
            // The create time is multiplied by 1000, so seconds become milliseconds; a missing
            // post or time passes 0 instead.
            date.setText(RelativeTime.formatFuture(createTime != null ? createTime.longValue() * 1000L : 0L));
            // 8388611 is Gravity.START.
            date.setGravity(8388611);
        }
    }
}
