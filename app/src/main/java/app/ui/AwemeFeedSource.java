/*
 * Supplies a list of feed items together with a log id and a timestamp.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface AwemeFeedSource {
    List<Aweme> getAwemeList();
    String getLogId();
    long getTimestamp();
}
