/*
 * Receives feed-card data and stores a response on the owning DramaDnuState only when its content
 * type is video; configuration updates are ignored.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.model.DramaContentType;
import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig;
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse;

/** Callback for feed card data. */
public final class FeedCardCallback2 implements FeedCardListener2 {
    public final DramaDnuState owner;

    public FeedCardCallback2(DramaDnuState owner) {
        this.owner = owner;
    }

    @Override
    public void onFeedCard(@NonNull MiniDramaFeedCardResponse response) {
        // A non-video response leaves any previously stored feedCard untouched rather than
        // clearing it.
        if (response.getContentType() == DramaContentType.DRAMA_CONTENT_TYPE_VIDEO) {
            owner.feedCard = response;
        }
    }

    @Override
    public void onFeedCardConfig(@NonNull DramaDNUFeedCardConfig config) {
    }
}
