/*
 * Bottom item with a tag fixed at construction and text taken from a string resource, offering no
 * icon and no click listener for any video.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

public final class PaidPartnershipLabelItem implements BottomItemProvider {
    public final String tag;
    public final Context context;

    /**
     * The context may be null; getText checks for that.
     */
    public PaidPartnershipLabelItem(String str, Context context) {
        this.tag = str;
        this.context = context;
    }

    @Override
    public final View.OnClickListener getClickListener(VideoItemParams videoItemParams) {
        return null;
    }

    @Override
    public final Integer getIcon() {
        return null;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final String getText(VideoItemParams videoItemParams) {
        String string;
        Context context = this.context;
        // A null context or a null resource string gives empty text, so getText never returns
        // null.
        if (context != null && (string = context.getString(R.string.ryz)) != null) {
            return string;
        }
        return "";
    }
}
