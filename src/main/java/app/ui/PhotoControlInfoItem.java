/*
 * List item wrapping one aweme whose title is always "Photo Control Info".
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PhotoControlInfoItem extends ItemBase {
    public final Aweme aweme;

    public PhotoControlInfoItem(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public final String getTitle() {
        return "Photo Control Info";
    }
}
