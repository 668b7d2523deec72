/*
 * Contract for StoryPreloader.preload: pickUids selects uids, and each one is then passed to
 * accept.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface PreloadCallback extends UidConsumer {
    void onAwemesLoaded(List<? extends Aweme> list);

    List pickUids(Integer num, List list);
}
