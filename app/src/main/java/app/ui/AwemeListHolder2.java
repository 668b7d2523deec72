/*
 * Exposes a list of id strings alongside a list of Aweme objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface AwemeListHolder2 {
    List<String> getIds();
    List<Aweme> getAwemes();
}
