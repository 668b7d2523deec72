/*
 * Callback contract that delivers a feed-card response and, separately, a feed-card configuration,
 * both non-null.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig;
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse;

/** Listener for feed card updates. */
public interface FeedCardListener2 {
    void onFeedCard(@NonNull MiniDramaFeedCardResponse response);

    void onFeedCardConfig(@NonNull DramaDNUFeedCardConfig config);
}
