/*
 * View callback that receives either the loaded Aweme list or the exception from a failed load.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface SearchCardView extends SearchListenerM {
    void onCardsLoaded(List<Aweme> items);
    void onLoadFailed(Exception e);
}
