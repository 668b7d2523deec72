/*
 * Exposes a list of Aweme items to any caller that needs to read them.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface AwemeListHolder {
    List<Aweme> getAwemeList();
}
