/*
 * Handles a notice by applying the behavior named in its frequency-control config.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeFrequencyControlConfig;

public interface NoticeBehaviorHandler {
    void executeBehavior(MusNotice notice, NoticeFrequencyControlConfig config);
}
