/*
 * Routes a notice with its frequency-control config to the behavior model registered for the
 * config's action. When no model exists for that action, nothing happens. Otherwise it builds two
 * diagnostic strings, queues the notice and config as a pair on the model's pending list, and asks
 * the model to process with false.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeFrequencyControlConfig;
import com.ss.android.ugc.aweme.notification.frequency.NoticeReportBehaviorModel;

import kotlin.Pair;

public final class NoticeBehaviorExecutor
implements NoticeBehaviorHandler {
    @Override
    public final void executeBehavior(MusNotice musNotice, NoticeFrequencyControlConfig noticeFrequencyControlConfig) {
        // The lookup key is the action of the config's behavior, so notices whose actions share a
        // model go through the same queue.
        NoticeReportBehaviorModel noticeReportBehaviorModel = (NoticeReportBehaviorModel) NewActivitiesTracker.getBehaviorModels().get(noticeFrequencyControlConfig.behavior.action);
        if (noticeReportBehaviorModel != null) {
            int value = LogConfig.blackDenseRegionValue;
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("NoticeFrequencyManager(");
            stringBuilder.append(noticeReportBehaviorModel.tag);
            stringBuilder.append(')');
            StringBuilderUtils.build(stringBuilder);
            StringBuilder noticeBuilder = StringBuilderUtils.newBuilder();
            noticeBuilder.append("executeNoticeBehavior + ");
            noticeBuilder.append(musNotice.nid);
            StringBuilderUtils.build(noticeBuilder);
            // The pair is added before process is called, so the new notice is already pending
            // when processing runs.
            noticeReportBehaviorModel.pendingBehaviors.add(new Pair(musNotice, noticeFrequencyControlConfig));
            noticeReportBehaviorModel.process(false);
        }
    }
}
